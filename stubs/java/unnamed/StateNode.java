// Stand-in for a library internal (Guava AbstractFuture.Listener). Compiles AtomicStateUpdater and
// UnsafeAtomics; no job runs it.
package unnamed;

public class StateNode {
    public static final StateNode TOMBSTONE = new StateNode();
}
