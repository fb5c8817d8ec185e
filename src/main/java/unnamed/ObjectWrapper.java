package unnamed;

public class ObjectWrapper extends AbstractWrapper {
    public ObjectWrapper(ProtoBase manager) {
        super(manager);
    }

    // The base of ViewTarget, which shares this name.
    public ObjectWrapper(Object target, int kind) {
        super(null);
    }
}
