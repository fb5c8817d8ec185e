/*
 * Turns the inventory page's refresh, previous and next taps into loadPage calls relative to
 * InventoryFragment.currentPage.
 */
package unnamed;

import android.view.View;

/**
 * The inventory page's buttons: kind 0 reloads the shown page, 1 and 2 load the previous and next
 * page (currentPage holds the shown page's number).
 */
public final class InventoryClickHandler implements View.OnClickListener {
    public final InventoryFragment fragment;
    public final int kind;

    public InventoryClickHandler(InventoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.loadPage(fragment.currentPage);
                return;
            case 1:
                // Example: on page 3, previous asks for page 2 and next for page 4; no bound is
                // checked here.
                fragment.loadPage(fragment.currentPage - 1);
                return;
            // Any kind other than 0 or 1 acts as next.
            default:
                fragment.loadPage(fragment.currentPage + 1);
        }
    }
}
