// Stand-in for a library internal (coroutines handler arguments). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class InvokeArgs {
    public Observer observer;
}
