// Stand-in for a library internal (Kotlin ContinuationImpl). Compiles ContinuationState,
// CoroutineContinuation, CoroutineStateMachine, ResumeContinuation and SuspendContinuation; no job
// runs it.
package unnamed;

public abstract class ContinuationBase {
    public ContinuationBase(Object completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
