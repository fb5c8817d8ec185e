/*
 * Insets variant that adds display-cutout handling to ConsumableInsets. It reads the platform
 * cutout into a CutoutWrapper, consumes it into a new WindowInsetsCompat, and compares instances
 * by platform insets, root insets and visibility.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class DisplayCutoutInsets extends ConsumableInsets {

    public DisplayCutoutInsets(WindowInsetsCompat lastInsets,
            WindowInsets insets) {
        super(lastInsets, insets);
    }

    @Override
    public WindowInsetsCompat consumeCutout() {
        // The result is wrapped without a view.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayCutoutInsets)) return false;
        DisplayCutoutInsets that = (DisplayCutoutInsets) o;
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(rootInsets, that.rootInsets)
                && BaseInsets.visibilityEquals(visibility, that.visibility);
    }

    @Override
    public CutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        // Returns null when the platform reports no cutout.
        return displayCutout == null ? null : new CutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets. This stays consistent with equals, because equal objects
        // always have equal platformInsets.
        return platformInsets.hashCode();
    }

}
