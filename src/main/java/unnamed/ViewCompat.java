/*
 * Forwards to the androidx ViewCompat of the same name; the fully qualified call is needed because
 * this class hides that simple name.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Installs a window-insets listener on a view.
 */
public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
