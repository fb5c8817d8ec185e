/*
 * Adds no behaviour to LegacyInsetsController; it only passes the window and decor view up.
 */
package unnamed;

import android.view.Window;

/**
 * The system bar controller on API 30 and up (see LegacyInsetsController).
 */
public class Api30InsetsController extends LegacyInsetsController {
    public Api30InsetsController(Window window, Object decorView) {
        super(window, decorView);
    }
}
