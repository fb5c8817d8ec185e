// Stand-in for a library internal (Material's shape appearance interface). Compiles ShapeAppearance
// and FocusRingState; no job runs it.
package unnamed;

public interface ShapeModel {
    ShapeModel withRelativeRadius(RelativeSize radius);

    ShapeModel withUniformRadius(float radius);

    ShapeModel[] asArray();

    boolean isEmpty();

    ShapeModel normalize();

    ShapeModel withState(int[] state);
}
