// Stand-in for a library internal (kotlinx.coroutines ThreadContextKt). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

public final class ThreadContexts {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static Object updateThreadContext(ExecutionContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(ExecutionContext context, Object oldState) {
    }
}
