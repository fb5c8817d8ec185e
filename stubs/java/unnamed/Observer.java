// Stand-in for a library internal (a coroutines completion observer). Compiles the library branches
// of EventStoreTask; no job runs it.
package unnamed;

public interface Observer {
    void register(Object handle, Object callback);
}
