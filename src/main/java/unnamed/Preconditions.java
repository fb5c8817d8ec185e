/*
 * Both static methods throw NullPointerException with the given message, so callers never continue
 * past them. An instance set as a window-insets listener delegates to
 * ApplyInsetsListener.padSystemBars and returns its result.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Raises a binding failure, such as a required view missing from a layout; as a listener, pads a
 * screen's root inside the system bars.
 */
public final class Preconditions implements OnApplyWindowInsetsListener {
    public final int kind;

    public Preconditions(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ApplyInsetsListener.padSystemBars(view, insets);
    }
}
