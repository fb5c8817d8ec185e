/*
 * Click listener for MainActivity's retry, menu and logout buttons, chosen by kind.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;

/**
 * The main screen's buttons; kind picks the action. 0 retry: builds the screen again. 1 menu:
 * opens the menu dialog. 2 logout: forgets the parent's token and phone number and goes back to
 * the login screen.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // recreate() rebuilds the activity and its views, which runs the screen's setup
                // again.
                activity.recreate();
                return;
            case 1:
                // The menu opens from the AppMediaHelper constructor; the object is not kept.
                new AppMediaHelper(activity);
                return;
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) new AppPreferences(activity).editor;
                editor.remove("token");
                editor.remove("phone_number");
                // commit() writes synchronously, so the token and phone number are gone before the
                // login screen starts.
                editor.commit();
                Intent intent = new Intent(activity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops the main screen and everything under it, so back
                // cannot return to a logged-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
