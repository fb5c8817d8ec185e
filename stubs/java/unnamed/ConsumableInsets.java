// Stand-in for a library internal (AndroidX core WindowInsetsCompat.Impl21). Compiles
// DisplayCutoutInsets; no job runs it.
package unnamed;

import android.view.WindowInsets;

public class ConsumableInsets {
    public WindowInsets platformInsets;
    public InsetsWrapper rootInsets;
    public int visibility;

    public ConsumableInsets(InsetsWrapper lastInsets, WindowInsets insets) {
        this.platformInsets = insets;
    }

    public InsetsWrapper consumeCutout() {
        return null;
    }

    public CutoutWrapper getDisplayCutout() {
        return null;
    }
}
