// Stand-in for a library internal (kotlinx.coroutines Flow). Compiles TransformingFlow,
// TransformingFlow2 and TypedFlow; no job runs it.
package unnamed;

public interface Flow {
    Object collect(FlowCollector collector, Continuation2 continuation);
}
