// Stand-in for a library internal (a coroutine block). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class StoreBlock {
    public StoreBlock(Object state, Object args, Object continuation, int kind) {
    }
}
