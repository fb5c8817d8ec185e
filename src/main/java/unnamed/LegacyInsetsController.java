/*
 * Adapts androidx WindowInsetsControllerCompat, obtained for the window and its decor view, to the
 * app's InsetsController interface.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Light or dark system bar icons for a window, through androidx WindowInsetsControllerCompat,
 * which picks the way that fits the API level. Api30InsetsController and Api35InsetsController are
 * the same for the newer levels.
 */
public class LegacyInsetsController implements InsetsController {
    public final WindowInsetsControllerCompat controller;

    public LegacyInsetsController(Window window, Object decorView) {
        this.controller = WindowCompat.getInsetsController(window, window.getDecorView());
    }

    public final void setLightStatusBars(boolean light) {
        // true asks for dark icons suited to a light status bar background; false asks for light
        // icons.
        controller.setAppearanceLightStatusBars(light);
    }

    public final void setLightNavigationBars(boolean light) {
        // The same rule applies to the navigation bar: true gives dark icons for a light
        // background.
        controller.setAppearanceLightNavigationBars(light);
    }
}
