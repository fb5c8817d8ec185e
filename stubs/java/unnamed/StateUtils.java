// Stand-in for a library internal (kotlinx.coroutines CompletionStateKt). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

public final class StateUtils {
    public static Object toResult(Object state) {
        return state;
    }
}
