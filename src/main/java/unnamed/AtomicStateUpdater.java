/*
 * Emulates compare-and-set on an AtomicState's head, item and waiters fields by locking the
 * AtomicState instance itself, so each check and its write happen as one step against the other
 * locked methods here. The getAndClear methods swap in a TOMBSTONE node and return the previous
 * one. The two waiter-node setters write plainly, without a lock.
 */
package unnamed;

public final class AtomicStateUpdater extends AtomicUpdaterBase {
    @Override
    public final boolean compareAndSetHead(AtomicState hvState, StateNode hvNode, StateNode hvOther) {
        synchronized (hvState) {
            // The test is identity, not equals, so the swap happens only when head is the exact
            // expected node.
            if (hvState.head != hvNode) 
                return false;
            
            hvState.head = hvOther;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetItem(AtomicState hvState, Object hvObject, Object hvOther) {
        synchronized (hvState) {
            if (hvState.item != hvObject)
                return false;

            hvState.item = hvOther;

        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiter(AtomicState hvRequest, WaiterNode hvWaiter, WaiterNode hvOther) {
        synchronized (hvRequest) {
            if (hvRequest.waiters != hvWaiter)
                return false;

            hvRequest.waiters = hvOther;

        }
        return true;
    }

    @Override
    public final StateNode getAndClearHead(AtomicState hvState) {
        // Once head holds TOMBSTONE it is left as is, so a second call returns TOMBSTONE itself.
        StateNode hvHead = StateNode.TOMBSTONE;
        synchronized (hvState) {
            StateNode hvTarget = hvState.head;

                if (hvTarget != hvHead)
                    hvState.head = hvHead;
                
            return hvTarget;
        }
    }

    @Override
    public final WaiterNode getAndClearWaiter(AtomicState hvRequest) {
        WaiterNode hvWaiter = WaiterNode.TOMBSTONE;
        synchronized (hvRequest) {
            WaiterNode hvTemp = hvRequest.waiters;

                if (hvTemp != hvWaiter)
                    hvRequest.waiters = hvWaiter;

            return hvTemp;
        }
    }


    @Override
    public final void setWaiterNext(WaiterNode mxWaiter, WaiterNode mxNode) {
        mxWaiter.next = mxNode;
    }

    @Override
    public final void setWaiterThread(WaiterNode mxWaiter, Thread mxThread) {
        mxWaiter.thread = mxThread;
    }
}
