// Stand-in for a library internal (Material's shape appearance interface). Compiles ShapeAppearance
// and FocusRingState; no job runs it.
package unnamed;

import com.google.android.material.shape.RelativeCornerSize;

public interface ShapeModel {
    ShapeModel withRelativeRadius(RelativeCornerSize radius);

    ShapeModel withUniformRadius(float radius);

    ShapeModel[] asArray();

    boolean isEmpty();

    ShapeModel normalize();

    ShapeModel withState(int[] state);
}
