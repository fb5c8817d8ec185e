// Stand-in for a library internal (kotlinx.coroutines CoroutineContextKt). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedUtils {
    /**
     * Always null, even with the marker set.
     */
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation continuation,
            CoroutineContext context, Object oldValue) {
        return null;
    }
}
