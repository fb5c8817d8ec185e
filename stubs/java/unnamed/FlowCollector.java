// Stand-in for a library internal (kotlinx.coroutines FlowCollector). Compiles TransformingFlow and
// TransformingFlow2; no job runs it.
package unnamed;

public interface FlowCollector {
}
