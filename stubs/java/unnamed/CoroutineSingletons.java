// Stand-in for a library internal (Kotlin CoroutineSingletons). Compiles TransformingFlow and
// TransformingFlow2; no job runs it.
package unnamed;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
