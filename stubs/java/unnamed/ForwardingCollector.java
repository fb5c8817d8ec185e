// Stand-in for a library internal (kotlinx.coroutines distinctUntilChanged collector). Compiles
// TransformingFlow2; no job runs it.
package unnamed;

public class ForwardingCollector implements FlowCollector {
    public ForwardingCollector(TransformingFlow2 flow, ValueHolder previous, FlowCollector downstream) {
    }
}
