/*
 * Delegates to this package's ViewCompat and owns the weak map that ViewRegistry reuses. An entry
 * vanishes once its view is no longer strongly reachable, so the map never keeps a view alive.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.WeakHashMap;

/**
 * Installs a window-insets listener on a view. viewMap holds per-view state for views that are
 * still alive.
 */
public final class ViewCompat2 {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
