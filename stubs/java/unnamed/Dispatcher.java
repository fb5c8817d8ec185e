// Stand-in for a library internal (a coroutine dispatcher). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class Dispatcher {
}
