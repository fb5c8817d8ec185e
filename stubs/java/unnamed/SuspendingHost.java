// Stand-in for a library internal (the owner of a suspend function). Compiles SuspendContinuation;
// no job runs it.
package unnamed;

public interface SuspendingHost {
    Object process(boolean flag, Object input, ContinuationBase continuation);
}
