/*
 * Another static entry point, which only forwards to this package's EdgeToEdge.enable.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Lets a screen draw behind the system bars; its insets listener pads the content.
 */
public final class EdgeToEdgeSupport {
    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
