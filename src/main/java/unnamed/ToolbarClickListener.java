/*
 * Serves both toolbar buttons from one class; the kind set at construction picks the action.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A screen's toolbar buttons: back (kind 0) leaves the screen, menu (kind 1) opens the app's menu
 * dialog.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ToolbarClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            // Every kind other than 0 takes this branch. The new object is not kept, so its
            // constructor itself must open the dialog.
            new AppMediaHelper(activity);
        }
    }
}
