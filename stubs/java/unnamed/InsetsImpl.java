// Stand-in for a library internal (AndroidX core WindowInsetsCompat.Impl). Compiles
// WindowInsetsBuilder; no job runs it.
package unnamed;

public class InsetsImpl {
    public void setOverriddenInsets(InsetsValue[] insets) {
    }

    public void setRootWindowInsets(InsetsCompat insets) {
    }

    public void setOverrideState(int state) {
    }

    public void setOverrideFlags(int flags) {
    }
}
