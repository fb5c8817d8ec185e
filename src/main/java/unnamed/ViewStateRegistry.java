/*
 * A map of its own, apart from ViewCompat2.viewMap, so its entries are not visible through
 * ViewRegistry.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state kept weakly (the store's orders dialog reads the map before attaching its
 * insets listener).
 */
public final class ViewStateRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
