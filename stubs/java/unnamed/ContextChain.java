// Stand-in for a library internal (a coroutine context). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public interface ContextChain {
    Object get(Object key);
}
