/*
 * Wraps one View reference, fixed at construction, so it can be passed around as a single typed
 * value.
 */
package unnamed;

import android.view.View;

/**
 * The window's decor view, handed to the insets controllers.
 */
public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
