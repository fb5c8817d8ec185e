/*
 * Creates one FeePageFragment per list slot. The list is held by reference, so its current size is
 * the page count. A null slot yields a fragment without arguments, which then renders its empty
 * state.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of one fee section (unpaid, paid, history); a null item is an empty section.
 */
public final class FeePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<PageItem> items;

    public FeePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<PageItem> items) {
        super(fragmentManager, lifecycle);
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        FeePageFragment page = new FeePageFragment();
        PageItem item = items.get(position);
        // Arguments are set only for non-null items.
        if (item != null) page.setArguments(item.args);
        return page;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
