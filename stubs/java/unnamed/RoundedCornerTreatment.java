// Stand-in for a library internal (Material RoundedCornerTreatment). Compiles ShapeAppearance; no
// job runs it.
package unnamed;

public class RoundedCornerTreatment extends CornerTreatment {
}
