/*
 * Keeps the tab strip in step with swipes: when the pager settles on a page, the tab at the same
 * index is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A fee section's pager: the page shown selects its tab.
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FinancialFragment fragment;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPageChangeListener(FinancialFragment fragment, TabLayout tabLayout, ViewPager2 viewPager) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Only an unselected tab is selected, so the call doesn't loop through
        // TabSelectionListener, which turns the pager on selection. A page with no matching tab is
        // skipped.
        if (tab != null && !tab.isSelected()) tab.select();
    }
}
