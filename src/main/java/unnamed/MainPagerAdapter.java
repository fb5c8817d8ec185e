/*
 * FragmentStateAdapter that supplies MainActivity's pager pages by position; the caller sets the
 * page count.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ixvavex.parentapp.school.fragments.main_activity.HomeFragment;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;
import ixvavex.parentapp.school.fragments.main_activity.StudentHostFragment;

/**
 * The main screen's pages, one per bottom-bar item, in the order of bottom_nav_menu: home, fees,
 * inventory, store, drivers.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageCount) {
        super(fragmentManager, lifecycle);
        // Only positions 0 to pageCount - 1 are requested, so a count below 5 hides the last
        // pages.
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                // Fees and inventory share StudentHostFragment, told apart by the page constant
                // passed to newInstance.
                return StudentHostFragment.newInstance(StudentHostFragment.PAGE_FEES);
            case 2:
                return StudentHostFragment.newInstance(StudentHostFragment.PAGE_INVENTORY);
            case 3:
                return new StoreFragment();
            default:
                // Position 4 and any higher one give DriversFragment.
                return new DriversFragment();
        }
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
