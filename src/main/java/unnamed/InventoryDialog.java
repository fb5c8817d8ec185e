/*
 * Wraps an AlertDialog that is on screen as soon as it is constructed; callers keep the object to
 * change its text or close it later.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A dialog about one inventory entry: shown at once with a loading message, which setMessage
 * replaces with the entry's details when they arrive.
 */
public final class InventoryDialog {
    public final AlertDialog dialog;

    public InventoryDialog(Context context, String title, CharSequence message) {
        // show() both builds and displays the dialog; the OK button has no listener and only
        // closes it.
        dialog = new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void setMessage(CharSequence message) {
        dialog.setMessage(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
