/*
 * An AnimatedShapeDrawable that always reports itself as stateful, so views pass their state
 * changes to it.
 */
package unnamed;

public final class StatefulShapeDrawable extends AnimatedShapeDrawable {

    public StatefulShapeDrawable(ShapeAppearance shapeAppearance) {
        super(shapeAppearance);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
