/*
 * Passes the window and decor view up through Api30InsetsController without changing any
 * behaviour.
 */
package unnamed;

import android.view.Window;

/**
 * The system bar controller on API 35 and up (see LegacyInsetsController).
 */
public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, Object decorView) {
        super(window, decorView);
    }
}
