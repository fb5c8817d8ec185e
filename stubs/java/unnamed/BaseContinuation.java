// Stand-in for a library internal (Kotlin Continuation). Compiles CoroutineStateMachine; no job
// runs it.
package unnamed;

public interface BaseContinuation {
}
