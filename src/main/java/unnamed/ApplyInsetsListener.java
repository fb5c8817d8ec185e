/*
 * One class serving two hooks, chosen by how it is registered and by kind. As an insets listener,
 * it pads the view it is attached to by the system bar insets. As a pull-to-refresh listener, it
 * reloads StoreFragment's products. padSystemBars applies the same full padding as a static
 * helper.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

/**
 * kind 5 pads the login toolbar below the status bar; kind 14 reloads the store when it is pulled
 * down; the other kinds pad their screen's root inside the system bars.
 */
public final class ApplyInsetsListener implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;
    /** Library role (AtomicIndexUpdater): the button whose corners it springs. */
    public View view;

    public ApplyInsetsListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Kind 5 drops the bottom inset. For example, bars (0, 63, 0, 48) give padding (0, 63, 0,
        // 0) instead of (0, 63, 0, 48).
        if (kind == 5) view.setPadding(bars.left, bars.top, bars.right, 0);
        else view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public void onRefresh() {
        // The cast requires owner to be a StoreFragment whenever this object is registered as a
        // refresh listener.
        StoreFragment fragment = (StoreFragment) owner;
        // The pull indicator is hidden before the reload starts, so it does not stay up while
        // loadProducts runs.
        fragment.binding.storeSwipeRefresh.setRefreshing(false);
        fragment.loadProducts();
    }

    /**
     * The system-bar padding that the screens' insets listeners apply to their root.
     */
    public static WindowInsetsCompat padSystemBars(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
