// Stand-in for a library internal (coroutine context keys: a job's, and the dispatcher's, which is
// Kotlin's ContinuationInterceptor key). Compiles the library branches of EventStoreTask, and
// UndispatchedCoroutine; no job runs it.
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextKeys {
    /**
     * Null here; kotlinx.coroutines' Job.Key is a non-null object.
     */
    public static final Object JOB_KEY = null;
    public static final CoroutineContext.Key DISPATCHER_KEY = ContinuationInterceptor.Key;
}
