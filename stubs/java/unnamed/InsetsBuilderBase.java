// Stand-in for a library internal (AndroidX core WindowInsetsCompat.BuilderImpl). Compiles
// WindowInsetsBuilder; no job runs it.
package unnamed;

import androidx.core.graphics.Insets;

public class InsetsBuilderBase {
    public Insets[] typedInsets;
    public int overrideState;
    public int overrideFlags;

    public InsetsBuilderBase() {
    }

    public InsetsBuilderBase(InsetsCompat insets) {
    }

    /**
     * Returns null instead of the built insets, and the setters below store nothing.
     */
    public InsetsCompat build() {
        return null;
    }

    public void prepareInsets() {
    }

    public void setStableInsets(Insets insets) {
    }

    public void setSystemGestureInsets(Insets insets) {
    }

    public void setSystemWindowInsets(Insets insets) {
    }

    public void setTappableElementInsets(Insets insets) {
    }

    public void setMandatorySystemGestureInsets(Insets insets) {
    }
}
