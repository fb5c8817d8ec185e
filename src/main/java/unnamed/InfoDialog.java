/*
 * Builds and shows a one-button message dialog from public fields the caller sets beforehand.
 * show() inflates dialog_info and fills the icon, title, message and button from the fields as
 * they are at that moment. It then wraps the view in a Material dialog whose button only dismisses
 * it. Changing a field after show() does not touch a dialog already on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * A small message dialog: a tinted icon, a title, a message and one button that closes it. The
 * caller sets the fields, then calls show().
 */
public final class InfoDialog {
    public final Activity activity;
    public String title;
    public String message;
    public Drawable icon;
    public int iconColor;
    public String buttonText;
    public int buttonColor;

    public InfoDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_info, null, false);
        ImageView iconView = view.findViewById(R.id.infoDialogIcon);
        iconView.setImageDrawable(icon);
        // iconColor is a color value, not a resource id; the color filter tints the whole drawable
        // with it.
        iconView.setColorFilter(iconColor);
        ((TextView) view.findViewById(R.id.infoDialogTitle)).setText(title);
        ((TextView) view.findViewById(R.id.infoDialogMessage)).setText(message);
        MaterialButton button = view.findViewById(R.id.infoDialogButton);
        button.setText(buttonText);
        // buttonColor is also a plain color value, wrapped as a single-state tint list so every
        // button state gets that color.
        button.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        // The listener is attached only after create(), because it needs the dialog it closes.
        button.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
