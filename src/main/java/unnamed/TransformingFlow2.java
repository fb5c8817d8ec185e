/*
 * A Flow that collects its upstream through a ForwardingCollector, which shares a fresh
 * ValueHolder with the downstream collector. collect passes on the suspension marker when upstream
 * suspends, and returns Unit once collection completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow2 implements Flow {
    public final Flow upstream;

    public TransformingFlow2(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new holder per collect call, starting at UNSET, keeps separate collections from
        // sharing state.
        ValueHolder holder = new ValueHolder();
        holder.value = AtomicUpdaterBase.UNSET;
        ForwardingCollector forwardingCollector = new ForwardingCollector(this, holder, flowCollector);
        Object result = this.upstream.collect(forwardingCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
