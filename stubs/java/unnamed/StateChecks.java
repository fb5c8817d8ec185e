// Stand-in for a library internal (Guava Preconditions). Compiles CollectionIterator; no job runs
// it.
package unnamed;

public final class StateChecks {
    public static void require(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
