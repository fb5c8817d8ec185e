/*
 * Cold Flow that applies transform in context on every collection. Each collect call builds a
 * fresh TransformingCollector around the downstream collector and makes the upstream collect into
 * it, so collections share no state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final Transform transform;
    public final CoroutineContext context;

    public TransformingFlow(final Flow upstream, final Transform transform, final CoroutineContext context) {
        this.upstream = upstream;
        this.transform = transform;
        this.context = context;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        final TransformingCollector transformingCollector = new TransformingCollector(collector, this.transform, this.context);
        final Object collect = this.upstream.collect(transformingCollector, continuation);
        // The suspension marker is passed up unchanged, and any other completion is replaced by
        // Unit, because collect produces no meaningful value.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
