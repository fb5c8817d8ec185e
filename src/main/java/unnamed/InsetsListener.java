/*
 * Window insets listener that hands every view and inset pass to ApplyInsetsListener.padSystemBars
 * and returns that helper's result, which is what reaches the child views.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root inside the system bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ApplyInsetsListener.padSystemBars(view, insets);
    }
}
