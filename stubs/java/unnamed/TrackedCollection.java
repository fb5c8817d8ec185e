// Stand-in for a library internal (Guava AbstractMapBasedMultimap.WrappedCollection; the multimap's
// running total is kept on the same type). Compiles CollectionIterator; no job runs it.
package unnamed;

import java.util.Collection;

public class TrackedCollection {
    public Collection items;
    public TrackedCollection multimap;
    public int totalSize;

    public void refresh() {
    }

    public void onElementRemoved() {
    }
}
