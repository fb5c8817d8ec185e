// Stand-in for a library internal (Material's R.styleable arrays for shape appearance). Compiles
// ShapeAppearance; no job runs it.
package unnamed;

public final class ShapeStyleable {
    /**
     * Empty here, while the library's styleable arrays hold the attribute ids that
     * obtainStyledAttributes reads.
     */
    public static final int[] SHAPE_APPEARANCE = new int[0];
    public static final int[] SHAPE_APPEARANCE_OVERLAY = new int[0];
}
