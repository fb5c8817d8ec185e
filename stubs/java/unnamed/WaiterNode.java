// Stand-in for a library internal (Guava AbstractFuture.Waiter). Compiles AtomicStateUpdater and
// UnsafeAtomics; no job runs it.
package unnamed;

public class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode();
    public WaiterNode next;
    public Thread thread;
}
