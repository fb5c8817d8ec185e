/*
 * Once registered on a SharedPreferences file, calls updateUi for every change in that file,
 * whatever the key, so the activity reads the saved state again.
 */
package unnamed;

import android.content.SharedPreferences;

import ixvavex.parentapp.school.activity.AppUpdateActivity;

/** Redraws the update screen whenever the update's saved state changes. */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppUpdateActivity activity;

    public PreferenceListener(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        activity.updateUi();
    }
}
