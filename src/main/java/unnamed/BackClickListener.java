/*
 * Finishes the given activity on every click; every switch branch, default included, falls through
 * to finish, so kind never changes the behavior.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes its screen: kind 2 is the dialog screen's OK button, kind 5 the homework screen's back
 * button.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
            case 5:
            default:
                activity.finish();
        }
    }
}
