// Stand-in for a library internal (a coroutines state store). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class Store {
}
