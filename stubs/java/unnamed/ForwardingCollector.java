// Stand-in for a library internal (kotlinx.coroutines distinctUntilChanged collector). Compiles
// TransformingFlow2; no job runs it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class ForwardingCollector implements FlowCollector {
    public ForwardingCollector(TransformingFlow2 flow, ValueHolder previous, FlowCollector downstream) {
    }

    /**
     * Drops values; the library forwards changed ones downstream.
     */
    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
