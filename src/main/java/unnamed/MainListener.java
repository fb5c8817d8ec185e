/*
 * Listener for MainActivity that logs a failed anonymous Firebase sign-in and maps bottom
 * navigation taps to ViewPager2 pages.
 */
package unnamed;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import ixvavex.parentapp.school.activity.MainActivity;

/**
 * Two roles for the main screen: the end of the anonymous Firebase sign-in, and the bottom bar's
 * item taps, which turn the pager to the page at the tapped item's position.
 */
public final class MainListener implements OnCompleteListener, NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed sign-in is only logged with its exception; the screen carries on either way.
        if (!task.isSuccessful()) {
            Log.w("MainActivity", "Anonymous sign-in failed", task.getException());
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = ((BottomNavigationView) activity.mainViews.bottomNavigation).getMenu();
        // The tapped item's index in the menu is used as the page index, so the menu order must
        // match MainPagerAdapter's page order; e.g. the third item shows page 2.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                ((ViewPager2) activity.mainViews.viewPager).setCurrentItem(i);
                // Returning true marks the item as selected; false, when the id is not found in
                // the menu, leaves the selection unchanged.
                return true;
            }
        }
        return false;
    }
}
