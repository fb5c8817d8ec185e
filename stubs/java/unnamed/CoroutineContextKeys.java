// Stand-in for a library internal (coroutine context keys). Compiles the library branches of
// EventStoreTask, and UndispatchedCoroutine; no job runs it.
package unnamed;

public final class CoroutineContextKeys {
    public static final Object JOB_KEY = null;
    public static final Object DISPATCHER_KEY = null;
}
