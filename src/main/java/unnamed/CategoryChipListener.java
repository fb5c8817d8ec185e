/*
 * Reacts only when a chip becomes checked: it stores that chip's category on the store fragment
 * and reruns the filter.
 */
package unnamed;

import android.widget.CompoundButton;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

/**
 * A category chip: checking it filters the products to its category ("all" for every product).
 */
public final class CategoryChipListener implements CompoundButton.OnCheckedChangeListener {
    public final StoreFragment fragment;
    public final String category;

    public CategoryChipListener(StoreFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Uncheck events return early, so only the chip that becomes checked changes the filter.
        if (!isChecked) return;
        fragment.selectedCategory = category;
        fragment.filterProducts();
    }
}
