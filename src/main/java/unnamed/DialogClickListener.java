/*
 * Finishes the update screen whenever its dialog button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import ixvavex.parentapp.school.activity.AppUpdateActivity;

/** Kind 0: the update screen's leave question was answered Leave; the download goes on without it. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AppUpdateActivity activity;
    public final int kind;

    public DialogClickListener(AppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the screen is closed here; nothing in this listener stops the running download.
        activity.finish();
    }
}
