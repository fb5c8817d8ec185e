/*
 * Static helpers that end the current call by throwing an IllegalStateException,
 * IllegalArgumentException or UnsupportedOperationException, plus one that only logs at error
 * level. An instance, installed as a window-insets listener, hands each insets change to
 * ApplyInsetsListener.padSystemBars and returns its result.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Rejects a state that a computation can't go on from; as a listener, pads a screen's root inside
 * the system bars.
 */
public final class PaymentValidator implements OnApplyWindowInsetsListener {
    public final int kind;

    public PaymentValidator(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Unlike the other helpers, returns normally after writing the message to logcat under the tag
     * PaymentValidator.
     */
    public static void logError(String message) {
        android.util.Log.e("PaymentValidator", message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ApplyInsetsListener.padSystemBars(view, insets);
    }
}
