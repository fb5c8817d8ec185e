/*
 * Thin static wrapper over androidx.activity.EdgeToEdge; apply and enable do the same thing.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Lets a screen draw behind the system bars; its insets listener pads the content.
 */
public final class EdgeToEdge {
    public static void enable(ComponentActivity activity) {
        // Fully qualified because this class has the same simple name, EdgeToEdge.
        androidx.activity.EdgeToEdge.enable(activity);
    }

    public static void apply(ComponentActivity activity) {
        enable(activity);
    }
}
