// Stand-in for a library internal (an event listener). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public interface Sink {
    default void handle(int windowType, EventDetails details, EventInfo info) {
    }
}
