// Stand-in for a library internal (Material MaterialShapeUtils.createCornerTreatment, which is not
// public). Compiles ShapeAppearance; no job runs it.
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class MaterialShapeUtils {
    /**
     * Always a rounded treatment, ignoring cornerFamily, whereas Material returns a cut treatment
     * for CornerFamily.CUT.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return new RoundedCornerTreatment();
    }
}
