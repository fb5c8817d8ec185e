/*
 * Click listener for LoginActivity's buttons that either opens the menu or finishes the activity.
 */
package unnamed;

import android.view.View;

import ixvavex.parentapp.school.activity.LoginActivity;

/**
 * The login screen's toolbar and close buttons: kind 0 (back) and 2 (close) leave the app, kind 1
 * opens the menu.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Constructing AppMediaHelper opens the menu, and no reference to it is kept; every kind
        // other than 1 finishes the activity.
        if (kind == 1) new AppMediaHelper(activity);
        else activity.finish();
    }
}
