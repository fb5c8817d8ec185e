/*
 * Continuation for SuspendCalls.execute that carries owner and request across suspensions.
 * Resuming stores the result, sets the top bit of flags and calls execute again with this object.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
    public OwnerScope owner;
    public RequestState request;
    public int flags;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return SuspendCalls.execute(null, this);
    }

    public CoroutineStateMachine(BaseContinuation continuation) {
        super(continuation);
    }
}
