// Stand-in for a library internal (Material StateListShapeAppearanceModel). Compiles
// FocusRingState; no job runs it.
package unnamed;

public class ShapeAppearanceSpec {
    public Builder toBuilder() {
        return new Builder();
    }
}
