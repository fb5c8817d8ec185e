/*
 * Installs an insets listener that adds the system bar sizes to a view's recorded base padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars on top of its own recorded padding.
 */
public final class InsetsSupport {
    public static void setWindowInsetsListener(View view, PaddingState padding) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Adding to the saved PaddingState rather than to the current padding stops repeated
            // inset passes from stacking; e.g. base top 16 with a 24 px status bar always gives
            // 40.
            v.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right,
                    padding.bottom + bars.bottom);
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
}
