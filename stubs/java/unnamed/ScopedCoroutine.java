// Stand-in for a library internal (kotlinx.coroutines ScopeCoroutine). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

public abstract class ScopedCoroutine {
    public final Continuation2 continuation;

    public ScopedCoroutine(Continuation2 continuation, ExecutionContext context) {
        this.continuation = continuation;
    }

    public void afterResume(Object state) {
    }
}
