/*
 * Works together with TabPageChangeListener: picking a tab moves the pager to that page. The
 * strip's indicator and selected text then take that index's colour, while unselected tabs use the
 * dark colour.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * A fee section's tabs: a picked tab turns the pager to its page and takes its colour (colors holds
 * one colour resource per tab).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FinancialFragment fragment;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final int[] colors;

    public TabSelectionListener(FinancialFragment fragment, ViewPager2 viewPager, TabLayout tabLayout, int[] colors) {
        this.fragment = fragment;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.colors = colors;
        // Colours the strip once at construction for the tab already selected; with no selection
        // getSelectedTabPosition returns -1, which max turns into 0.
        applyColor(Math.max(tabLayout.getSelectedTabPosition(), 0));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        applyColor(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void applyColor(int position) {
        // A tab beyond the colour array keeps the colours applied last instead of failing on the
        // index; e.g. with three colours, picking a fourth tab leaves the strip coloured as
        // before.
        if (position >= colors.length) return;
        int color = ContextCompat.getColor(tabLayout.getContext(), colors[position]);
        tabLayout.setSelectedTabIndicatorColor(color);
        tabLayout.setTabTextColors(ContextCompat.getColor(tabLayout.getContext(), R.color.dark), color);
    }
}
