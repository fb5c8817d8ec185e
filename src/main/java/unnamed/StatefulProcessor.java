package unnamed;

public final class StatefulProcessor extends AudioProcessor {

    public StatefulProcessor(ShapeAppearance shapeAppearance) {
        super(shapeAppearance);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
