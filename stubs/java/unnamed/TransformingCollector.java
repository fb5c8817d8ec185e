// Stand-in for a library internal (kotlinx.coroutines flow collector that runs a transform).
// Compiles TransformingFlow; no job runs it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public class TransformingCollector implements FlowCollector {
    public TransformingCollector(FlowCollector downstream, Transform transform,
            CoroutineContext context) {
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
