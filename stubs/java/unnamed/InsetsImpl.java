// Stand-in for a library internal (AndroidX core WindowInsetsCompat.Impl). Compiles
// WindowInsetsBuilder; no job runs it.
package unnamed;

import androidx.core.graphics.Insets;

public class InsetsImpl {
    public void setOverriddenInsets(Insets[] insets) {
    }

    public void setRootWindowInsets(InsetsCompat insets) {
    }

    public void setOverrideState(int state) {
    }

    public void setOverrideFlags(int flags) {
    }
}
