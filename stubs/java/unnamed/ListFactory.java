// Stand-in for a library internal (Guava ImmutableList). Compiles the library branches of
// SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public class ListFactory {
    /**
     * Both methods return null, so any call on the result throws NullPointerException, whereas
     * Guava returns a new builder.
     */
    public static <E> ListBuilder<E> builder() {
        return null;
    }

    public static ListBuilder createBuilder() {
        return null;
    }
}
