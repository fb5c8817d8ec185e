/*
 * Keeps at most one non-cancelable loading dialog, held in a static field that every screen
 * shares.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * The one blocking "please wait" dialog, shown while a request runs and dismissed by its handler.
 */
public final class LoadingDialog {
    public static Dialog current;

    public static void show(Activity activity, String message) {
        // Closing the previous dialog first keeps only one on screen and lets a single dismiss()
        // close whichever is current.
        dismiss();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        ((TextView) view.findViewById(R.id.loadingText)).setText(message);
        // setCancelable(false) blocks back presses and outside taps, so only dismiss() closes it.
        current = new MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).show();
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) current.dismiss();
        // Cleared even when the dialog was already hidden, so a later dismiss() does nothing.
        current = null;
    }
}
