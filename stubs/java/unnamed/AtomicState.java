// Stand-in for a library internal (Guava AbstractFuture's state fields). Compiles
// AtomicStateUpdater and UnsafeAtomics; no job runs it.
package unnamed;

public class AtomicState {
    public StateNode head;
    public StateNode listeners;
    public Object item;
    public WaiterNode waiters;
}
