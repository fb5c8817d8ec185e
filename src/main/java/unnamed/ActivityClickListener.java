/*
 * Finishes the held activity on every click, whatever the kind, so both OTP buttons simply close
 * the screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The OTP screen's back (kind 0) and cancel (kind 1) buttons: both leave the screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // finish() returns to whatever screen lies below this one on the back stack.
        activity.finish();
    }
}
