/*
 * Shows a title and a message from intent extras in a dialog layout that can appear over the lock
 * screen and turn the screen on. It checks the three required views, applies the lock-screen
 * behaviour suited to the API level, and only then sets the content view. The OK button gets a
 * BackClickListener built with this activity and code 2.
 */
package ixvavex.parentapp.school.activity;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.Preconditions;
import unnamed.PluginLoaderUtil;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ViewFinder;

public class DialogActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_dialog, null, false);
        int id;
        findViews: {
            id = R.id.btnOk;
            MaterialButton btnOk = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnOk);
            if (btnOk == null) break findViews;
            id = R.id.dialogMessage;
            TextView dialogMessage = (TextView) ViewFinder.findChildViewById(view, R.id.dialogMessage);
            if (dialogMessage == null) break findViews;
            id = R.id.dialogTitle;
            TextView dialogTitle = (TextView) ViewFinder.findChildViewById(view, R.id.dialogTitle);
            if (dialogTitle == null) break findViews;
            // The root is cast directly because it is the inflated view itself.
            RelativeLayout root = (RelativeLayout) view;

            // Show over lock screen, turn on screen, and dismiss keyguard for API 27+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // From API 27 the activity-level calls replace the deprecated window flags used
                // below.
                PluginLoaderUtil.showOverLockScreen(this);
                PluginLoaderUtil.turnOnScreen(this);

                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    // The keyguard is asked to dismiss itself with no callback, so the result is
                    // not observed.
                    keyguardManager.requestDismissKeyguard(this, null);
                }
            } else {
                // Before API 27 window flags are used; FLAG_KEEP_SCREEN_ON is added only in this
                // branch.
                Window window = getWindow();
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }

            // Set after the window flags and lock-screen calls have been applied.
            setContentView(root);

            // Retrieve data from Intent
            String title = getIntent().getStringExtra("title");
            String message = getIntent().getStringExtra("message");

            // Set text if not null
            if (title != null) {
                // A missing extra leaves the layout's default text in place.
                dialogTitle.setText(title);
            }
            if (message != null) {
                dialogMessage.setText(message);
            }

            // OK button
            btnOk.setOnClickListener(new BackClickListener(this, 2));
            // Returning here skips the failure call below.
            return;
        }
        // Reached only through a break, naming the first missing view.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
