// Stand-in for a library internal (an event listener; Okio sink in other files). Compiles the
// library branches of EventStoreTask, and ForwardingSink; no job runs it.
package unnamed;

public interface Sink {
    default void handle(int windowType, EventDetails details, EventInfo info) {
    }

    default Timeout timeout() {
        return Timeout.NONE;
    }

    default void close() {
    }

    default void flush() {
    }

    default void write(long byteCount, Buffer source) {
    }
}
