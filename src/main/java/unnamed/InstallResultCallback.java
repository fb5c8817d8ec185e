/*
 * Activity result callback for the installer's confirmation screen, which just has
 * AppUpdateActivity redraw its state.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvavex.parentapp.school.activity.AppUpdateActivity;

/**
 * Kind 4: the installer's confirmation screen closed. Its outcome reaches InstallReceiver, so the
 * update screen only redraws.
 */
public final class InstallResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AppUpdateActivity activity;
    public final int kind;

    public InstallResultCallback(AppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is not read; the screen refreshes the same way whatever the user chose
        // on the installer screen.
        activity.updateUi();
    }
}
