// Stand-in for a library internal (Guava ImmutableList.Builder). Compiles the library branches of
// SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public class ListBuilder<E> {
    public void add(E element) {
    }

    /**
     * Returns null, and add keeps nothing, whereas Guava's builder returns a list of the added
     * elements.
     */
    public RouteLogger build() {
        return null;
    }
}
