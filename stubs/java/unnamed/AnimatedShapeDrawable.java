// Stand-in for a library internal (Material MaterialShapeDrawable with a corner spring). Compiles
// AtomicIndexUpdater and StatefulShapeDrawable; no job runs it.
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;

public class AnimatedShapeDrawable extends MaterialShapeDrawable {
    public float[] values;
    public ApplyInsetsListener insetsListener;

    public AnimatedShapeDrawable(ShapeAppearance shapeAppearance) {
    }

    public float getAmount() {
        return 0;
    }
}
