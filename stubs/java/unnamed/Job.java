// Stand-in for a library internal (a coroutine job). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public interface Job {
}
