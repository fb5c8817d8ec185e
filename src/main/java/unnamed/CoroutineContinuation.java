/*
 * Continuation that stores the locals of HdmiRouteTracker.process between suspensions. On resume
 * it records the result, sets the top bit of flags, and re-enters process with itself so execution
 * continues from the saved state.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public int flags;
    public final HdmiRouteTracker owner;
    public SessionState session;
    public Object result;
    public String[] names;
    public int index;
    public int count;
    public String tag;

    public CoroutineContinuation(HdmiRouteTracker owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        return owner.process(null, 0, this);
    }
}
