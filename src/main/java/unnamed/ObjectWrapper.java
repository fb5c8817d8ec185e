package unnamed;

public final class ObjectWrapper extends AbstractWrapper {
    public ObjectWrapper(ProtoBase manager) {
        super(manager);
    }
}
