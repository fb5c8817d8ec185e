/*
 * Builds, but does not show, a Material dialog around dialog_list with a tinted icon, a title, a
 * vertical list and a Close button.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * A dialog with an icon, a title and a list (R.id.recyclerView), or in its place an empty note
 * (R.id.emptyPaymentsLayout). It is built here; the caller fills the list and shows dialog.
 */
public final class ListDialog {
    public final AlertDialog dialog;

    public ListDialog(Activity activity, String title, int iconRes, int colorRes) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_list, null, false);
        ImageView icon = view.findViewById(R.id.listDialogIcon);
        icon.setImageDrawable(AppUtils.loadDrawable(activity, iconRes));
        // colorRes is a color resource id resolved through the activity, unlike a plain color
        // value.
        icon.setColorFilter(activity.getColor(colorRes));
        ((TextView) view.findViewById(R.id.listDialogTitle)).setText(title);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(activity));
        // The positive button has no listener; it just closes the dialog.
        AlertDialog alert = new MaterialAlertDialogBuilder(activity).setView(view)
                .setPositiveButton(R.string.close, null).create();
        // builds the dialog's views now, so that the caller can fill the list before showing it
        alert.create();
        dialog = alert;
    }
}
