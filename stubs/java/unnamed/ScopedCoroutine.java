// Stand-in for a library internal (kotlinx.coroutines ScopeCoroutine). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ScopedCoroutine {
    public final Continuation continuation;

    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
    }

    public void afterResume(Object state) {
    }
}
