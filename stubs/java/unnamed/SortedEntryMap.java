// Stand-in for a library internal (protobuf-lite SmallSortedMap). Compiles FieldEntry; no job
// runs it.
package unnamed;

public class SortedEntryMap {
    /**
     * Never throws here.
     */
    public void checkMutable() {
    }
}
