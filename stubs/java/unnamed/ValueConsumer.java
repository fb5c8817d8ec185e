// Stand-in for a library internal (a value consumer). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
