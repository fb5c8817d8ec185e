/*
 * Wraps Fragment accessors under names the fragments share: string lookups by resource id, with
 * optional format arguments, and onGetLayoutInflater for a fresh inflater.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * The app's fragment base. layoutInflater caches the inflater that createLayoutInflater makes for
 * views built outside onCreateView, such as dialogs and sheets.
 */
public class BaseFragment extends Fragment {
    /**
     * Assigned by callers, not by this class, and null until then.
     */
    public LayoutInflater layoutInflater;
    /** The fragment's lifecycle, under the name the fragments read it. */
    public final Lifecycle lifecycleRegistry = getLifecycle();

    public final LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Needs the fragment to be attached, because getString reads the fragment's context and throws
     * without one.
     */
    public final String getStringRes(int resId) {
        return getString(resId);
    }

    public final String formatString(int resId, Object... args) {
        return getString(resId, args);
    }
}
