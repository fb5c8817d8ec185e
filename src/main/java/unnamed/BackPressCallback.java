/*
 * Takes over the back press while enabled and leaves the decision to the update screen's
 * confirmLeave instead of finishing directly.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import ixvavex.parentapp.school.activity.AppUpdateActivity;

/** The update screen's back press, which leaves only as its rules allow. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final AppUpdateActivity activity;

    public BackPressCallback(AppUpdateActivity activity) {
        // Enabled from creation, so it intercepts back as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.confirmLeave();
    }
}
