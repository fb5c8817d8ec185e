package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root inside the system bars.
 */
public final class ErrorLogger implements OnApplyWindowInsetsListener {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    public static void log(Exception exception) {
        Log.w("ErrorLogger", exception);
    }

    public static void raise(Exception exception) {
        throw new IllegalStateException(exception);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ApplyInsetsListener.padSystemBars(view, insets);
    }

    /**
     * Library internals (UnsafeAtomics, GuardedInputStream, ObserverMethodMap) report a failure
     * here; it is logged.
     */
    public static void report(Throwable... errors) {
        for (Throwable error : errors) android.util.Log.w("ErrorLogger", error);
    }

    public static void log(Throwable error) {
        report(error);
    }
}
