// Stand-in for a library internal (library helpers that share this name: Guava's
// AbstractFuture.AtomicHelper, AndroidX FloatPropertyCompat, and the unset-value marker of a flow
// operator). Compiles AtomicIndexUpdater, AtomicStateUpdater, UnsafeAtomics and TransformingFlow2;
// no job runs it.
package unnamed;

public abstract class AtomicUpdaterBase {
    public static final Object UNSET = new Object();

    public float getValue(Object object) {
        return 0;
    }

    public void setValue(Object object, float value) {
    }

    /**
     * Every compare-and-set here returns false and changes nothing, and every take or clear
     * returns null, unlike Guava's AtomicHelper, which swaps the field atomically.
     */
    public boolean compareAndSetHead(AtomicState state, StateNode expected, StateNode update) {
        return false;
    }

    public boolean compareAndSetItem(AtomicState state, Object expected, Object update) {
        return false;
    }

    public boolean compareAndSetWaiter(AtomicState state, WaiterNode expected, WaiterNode update) {
        return false;
    }

    public StateNode getAndClearHead(AtomicState state) {
        return null;
    }

    public WaiterNode getAndClearWaiter(AtomicState state) {
        return null;
    }

    public void setWaiterNext(WaiterNode waiter, WaiterNode next) {
    }

    public void setWaiterThread(WaiterNode waiter, Thread thread) {
    }

    public boolean casListeners(AtomicState state, StateNode expected, StateNode update) {
        return false;
    }

    public boolean casValue(AtomicState state, Object expected, Object update) {
        return false;
    }

    public boolean casWaiters(AtomicState state, WaiterNode expected, WaiterNode update) {
        return false;
    }

    public StateNode takeListeners(AtomicState state) {
        return null;
    }

    public WaiterNode takeWaiters(AtomicState state) {
        return null;
    }

    public void putNext(WaiterNode waiter, WaiterNode next) {
    }

    public void putThread(WaiterNode waiter, Thread thread) {
    }
}
