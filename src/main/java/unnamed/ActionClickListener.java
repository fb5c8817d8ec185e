/*
 * Routes a click on the update screen to the activity. The kind fixed at construction picks
 * launchInstall or confirmLeave, so one class serves both buttons.
 */
package unnamed;

import android.view.View;

import ixvavex.parentapp.school.activity.AppUpdateActivity;

/**
 * The update screen's buttons: kind 0 is the action button (download, install or open the app),
 * kind 1 is Later, which leaves as the back press does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AppUpdateActivity activity;
    public final int kind;

    public ActionClickListener(AppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 falls through to confirmLeave, so only 0 starts the install path.
        if (kind == 0) activity.launchInstall();
        else activity.confirmLeave();
    }
}
