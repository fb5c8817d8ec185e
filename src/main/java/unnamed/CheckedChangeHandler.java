/*
 * Ignores which way the filter changed and always reloads starting from page 1 instead of the
 * current page; kind is stored but not read.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Kind 1: the inventory page's due-only filter; a change loads page 1 again with the new filter.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final InventoryFragment fragment;
    public final int kind;

    public CheckedChangeHandler(InventoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.loadPage(1);
    }
}
