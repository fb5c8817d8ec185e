// Stand-in for a library internal (Kotlin CoroutineContext). Compiles UndispatchedCoroutine; no job
// runs it.
package unnamed;

public interface ExecutionContext {
    Object get(Object key);

    ExecutionContext plus(Object element);
}
