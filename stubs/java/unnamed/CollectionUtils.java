// Stand-in for a library internal (Kotlin CollectionsKt). Compiles ListenableState; no job runs it.
package unnamed;

import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable items) {
        return null;
    }
}
