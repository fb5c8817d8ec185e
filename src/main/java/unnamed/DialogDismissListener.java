/*
 * Closes the dialog it holds when the view it listens to is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * kind 1: a back button that closes its dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // dismiss takes the dialog off the screen; the Dialog object itself is kept by this
        // listener.
        dialog.dismiss();
    }
}
