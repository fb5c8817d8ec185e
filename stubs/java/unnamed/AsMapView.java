// Stand-in for a library internal (Guava AbstractMapBasedMultimap.AsMap). Compiles
// CollectionIterator; no job runs it.
package unnamed;

import java.util.Map;

public class AsMapView {
    public Map backingMap;
    public TrackedCollection multimap;

    public Object wrapEntry(Map.Entry entry) {
        return entry;
    }
}
