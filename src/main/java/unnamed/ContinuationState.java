/*
 * Suspension state for SuspendDelegate: invokeSuspend stores the resume value, flags the label,
 * and re-enters the delegate's execute with this same state object.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final /* synthetic */ SuspendDelegate this$0;
    public Object result;
    public int labelBits;
    public CoroutineFrame frame;
    public SuspendDelegate delegate;

    public ContinuationState(SuspendDelegate suspendDelegate, ContinuationBase coroutineFrame) {
        super(coroutineFrame);
        this.this$0 = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the label as resumed before re-entering the delegate
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
