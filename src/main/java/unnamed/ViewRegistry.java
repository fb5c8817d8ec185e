/*
 * Aliases ViewCompat2's map, so both names reach the same entries.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view state kept only while the view is alive.
 */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> viewMap = ViewCompat2.viewMap;
}
