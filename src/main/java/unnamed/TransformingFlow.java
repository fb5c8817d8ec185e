package unnamed;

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
    public final Object collect(final FlowCollector collector, final Continuation2 continuation) {
        final ContextWrapper contextWrapper = new ContextWrapper(collector, this.transform, this.context);
        final Object collect = this.upstream.collect(contextWrapper, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
