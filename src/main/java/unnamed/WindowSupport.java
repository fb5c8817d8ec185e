/*
 * Passing false lets the window draw under the system bars, after which views must apply window
 * insets themselves.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers (androidx WindowCompat).
 */
public final class WindowSupport {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
