// Stand-in for a library internal (a coroutines handler). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public interface Invocable {
    Object invoke(InvokeArgs invokeArgs);
}
