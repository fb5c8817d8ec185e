// Stand-in for a library internal (the owner of a suspend function). Compiles
// CoroutineContinuation; no job runs it.
package unnamed;

public interface HdmiRouteTracker {
    Object process(Object input, int flags, ContinuationBase continuation);
}
