// Stand-in for a library internal (the owner of a suspend function). Compiles ContinuationState; no
// job runs it.
package unnamed;

public interface SuspendDelegate {
    Object execute(ContinuationBase continuation);
}
