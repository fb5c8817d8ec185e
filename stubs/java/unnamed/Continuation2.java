// Stand-in for a library internal (Kotlin Continuation). Compiles UndispatchedCoroutine; no job
// runs it.
package unnamed;

public interface Continuation2 {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
