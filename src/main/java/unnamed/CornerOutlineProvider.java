/*
 * Gives a view a rounded-rectangle outline that fills its bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners when it clips to its outline; kind 1 (homework media cells) uses 8 dp.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public final DisplayMetrics metrics;
    public final int kind;

    public CornerOutlineProvider(DisplayMetrics metrics, int kind) {
        this.metrics = metrics;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is 8 dp scaled by the screen density, so at density 2.0 it is 16 px. Width
        // and height are read on each call, so the outline follows the view's current size.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * metrics.density);
    }
}
