// Stand-in for a library internal (a suspend function's saved local). Compiles
// CoroutineContinuation; no job runs it.
package unnamed;

public class SessionState {
}
