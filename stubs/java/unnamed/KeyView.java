// Stand-in for a library internal (Guava AbstractMapBasedMultimap.KeySet). Compiles
// CollectionIterator; no job runs it.
package unnamed;

public class KeyView {
    public TrackedCollection multimap;
}
