/*
 * Page positions map to bottom-bar items by index, so page 0 checks the first item.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixvavex.parentapp.school.activity.MainActivity;

/**
 * A pager callback; kind 2 is the main screen's: the page shown marks its item in the bottom bar.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int kind;

    public PageChangeCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        BottomNavigationView bottomNavigation = (BottomNavigationView) activity.mainViews.bottomNavigation;
        // Positions beyond the menu's item count are ignored; with three items, page 3 checks
        // nothing and the bar stays as it was.
        if (position < bottomNavigation.getMenu().size()) {
            bottomNavigation.getMenu().getItem(position).setChecked(true);
        }
    }
}
