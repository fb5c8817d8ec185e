/*
 * Resumption state for a suspending call on SuspendingHost; its fields keep intermediate values
 * between suspensions.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation extends ContinuationBase {
    public boolean started;
    public Object result;
    public int labelBits;
    public Object value;
    public Serializable key;
    public StateHandle state;
    public ValueRef collector;
    public ScopeContext context;
    public ValueRef nextCollector;
    public final SuspendingHost owner;

    public SuspendContinuation(SuspendingHost host, ContinuationBase continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed result and sets the sign bit of labelBits before re-entering process
        // with false, null and this continuation.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(false, null, this);
    }
}
