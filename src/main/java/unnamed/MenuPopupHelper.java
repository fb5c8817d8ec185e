/*
 * Wraps AppCompat's MenuPopupHelper so the anchor view stays readable as a public field. It also
 * adds a show method that picks between the offset and the plain variant of the inherited show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's MenuPopupHelper, under the name the code uses: shows a menu as a popup at anchorView.
 */
public final class MenuPopupHelper extends androidx.appcompat.view.menu.MenuPopupHelper {
    public final View anchorView;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly,
            int popupStyleAttr, int popupStyleRes) {
        super(context, menu, anchorView, overflowOnly, popupStyleAttr, popupStyleRes);
        // Kept in a field of its own so callers can read the anchor after construction.
        this.anchorView = anchorView;
    }

    /**
     * Shows the popup at its anchor, moved by x and y when useOffsets is set.
     */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) show(x, y);
        else show();
    }
}
