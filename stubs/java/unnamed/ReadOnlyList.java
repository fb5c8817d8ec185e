// Stand-in for a library internal (Play-services phenotype's immutable list). Compiles
// SharedStorageInfo; no job runs it.
package unnamed;

import java.util.List;

public interface ReadOnlyList<E> extends List<E> {
}
