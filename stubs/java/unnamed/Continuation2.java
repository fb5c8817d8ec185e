// Stand-in for a library internal (Kotlin Continuation). Compiles TransformingFlow and
// TransformingFlow2 and UndispatchedCoroutine; no job runs it.
package unnamed;

public interface Continuation2 {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
