// Stand-in for a library internal (Material CornerTreatment). Compiles ShapeAppearance; no job runs
// it.
package unnamed;

public class CornerTreatment {
    public static CornerTreatment forType(int cornerFamily) {
        return new RoundedCornerTreatment();
    }
}
