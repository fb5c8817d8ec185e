// Stand-in for a library internal (kotlinx.coroutines CoroutineContextKt). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

public final class UndispatchedUtils {
    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation2 continuation,
            ExecutionContext context, Object oldValue) {
        return null;
    }
}
