// Stand-in for a library internal (AndroidX core WindowInsetsCompat.Impl21). Compiles
// DisplayCutoutInsets; no job runs it.
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class ConsumableInsets {
    public WindowInsets platformInsets;
    public WindowInsetsCompat rootInsets;
    public int visibility;

    public ConsumableInsets(WindowInsetsCompat lastInsets, WindowInsets insets) {
        this.platformInsets = insets;
    }

    /**
     * Null here; AndroidX returns insets with the cutout consumed.
     */
    public WindowInsetsCompat consumeCutout() {
        return null;
    }

    public CutoutWrapper getDisplayCutout() {
        return null;
    }
}
