// Stand-in for a library internal (kotlinx.coroutines ThreadContextKt). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContexts {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    /**
     * Always returns the marker and updates nothing.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
