// Stand-in for a library internal (coroutine context keys). Compiles the library branches of
// EventStoreTask, and UndispatchedCoroutine; no job runs it.
package unnamed;

public class EdgeTreatment {
    public static final Object JOB_KEY = null;
    public static final Object KEY = null;
}
