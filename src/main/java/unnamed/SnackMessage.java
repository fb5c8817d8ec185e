/*
 * Wraps Snackbar.make with the long duration; the caller still has to call show() on the result.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A long Snackbar on the given view.
 */
public final class SnackMessage {
    public static Snackbar make(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }
}
