// Stand-in for a library internal (kotlinx.coroutines flow collector that runs a transform).
// Compiles TransformingFlow; no job runs it.
package unnamed;

public class ContextWrapper implements FlowCollector {
    public ContextWrapper(FlowCollector downstream, Transform transform, CoroutineContext context) {
    }
}
