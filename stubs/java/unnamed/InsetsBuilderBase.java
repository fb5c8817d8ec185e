// Stand-in for a library internal (AndroidX core WindowInsetsCompat.BuilderImpl). Compiles
// WindowInsetsBuilder; no job runs it.
package unnamed;

public class InsetsBuilderBase {
    public InsetsValue[] typedInsets;
    public int overrideState;
    public int overrideFlags;

    public InsetsBuilderBase() {
    }

    public InsetsBuilderBase(InsetsCompat insets) {
    }

    public InsetsCompat build() {
        return null;
    }

    public void prepareInsets() {
    }

    public void setStableInsets(InsetsValue insets) {
    }

    public void setSystemGestureInsets(InsetsValue insets) {
    }

    public void setSystemWindowInsets(InsetsValue insets) {
    }

    public void setTappableElementInsets(InsetsValue insets) {
    }

    public void setMandatorySystemGestureInsets(InsetsValue insets) {
    }
}
