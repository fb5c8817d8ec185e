// Stand-in for a library internal (a suspend function). Compiles CoroutineStateMachine; no job runs
// it.
package unnamed;

public final class SuspendCalls {
    public static Object execute(Object input, ContinuationBase continuation) {
        return null;
    }
}
