/*
 * Handles the menu dialog's card taps and the network answers they trigger, in one class. A card's
 * instance is built with the menu dialog and handles taps. The notices and report requests each
 * get a fresh instance with no dialog, of kind 4 or 5, as their ResponseListener. Every request
 * shows LoadingDialog first, and onResponse and onError both dismiss it before anything else.
 * Results are dropped once the activity is finishing, so no dialog opens on a closing screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ChatBotActivity;
import ixvavex.parentapp.school.activity.DialogActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The menu dialog's cards; kind picks the action, and each closes the menu first. 0 notices: loads
 * the school's notices and lists them; a picked notice opens in DialogActivity. 1 chat bot. 2 call
 * the school: opens the dialer with its number. 3 report to admin: asks for a message and sends it.
 * Kinds 4 and 5 are the answers of the notices and report requests.
 */
public final class MenuCardListener implements android.view.View.OnClickListener, ResponseListener {
    public final AppMediaHelper helper;
    public final Activity activity;
    public final AlertDialog dialog;
    public final int kind;

    public MenuCardListener(AppMediaHelper helper, Activity activity, AlertDialog dialog, int kind) {
        this.helper = helper;
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Used for the response instances, which have no menu dialog to close.
     */
    public MenuCardListener(Activity activity, AlertDialog dialog, int kind) {
        this(null, activity, dialog, kind);
    }

    @Override
    public final void onClick(android.view.View view) {
        // The menu closes first so the loading dialog, dialer or report prompt is not drawn over
        // it; response instances pass null here.
        if (dialog != null) dialog.dismiss();
        // Base address for both API endpoints, taken from the website_url string resource.
        String baseUrl = activity.getString(R.string.website_url);
        switch (kind) {
            case 0:
                LoadingDialog.show(activity, activity.getString(R.string.notices_loading));
                // The answer goes to a new kind 4 instance, not to this card's listener.
                new ApiClient(activity).get(baseUrl + "/api/parent/get/notice/get-notices.php", new MenuCardListener(activity, null, 4));
                return;
            case 1:
                activity.startActivity(new Intent(activity, ChatBotActivity.class));
                return;
            case 2:
                Intent dial = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call, so no call permission is needed.
                dial.setData(Uri.parse("tel:" + activity.getString(R.string.school_phone_number)));
                activity.startActivity(dial);
                return;
            case 3:
                EditText input = new EditText(activity);
                input.setHint(R.string.report_admin_hint);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                input.setMinLines(3);
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.report_admin_title)
                        .setView(input)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.report_admin_send, (d, which) -> sendReport(input.getText().toString().trim()))
                        .show();
                return;
            default:
                return;
        }
    }

    /**
     * Sends the parent's message to the school's admin; an empty message is not sent.
     */
    public final void sendReport(String message) {
        if (message.isEmpty()) {
            AppUtils.showMessage(activity, activity.getString(R.string.report_admin_empty));
            return;
        }
        try {
            JSONObject body = new JSONObject();
            // The request body is a JSON object with one message field, e.g. {"message":"Bus was
            // late"}.
            body.put("message", message);
            // The loading dialog appears only after the empty check, so an empty message never
            // shows it.
            LoadingDialog.show(activity, activity.getString(R.string.report_admin_sending));
            new ApiClient(activity).post(activity.getString(R.string.website_url) + "/api/parent/post/report/report-to-admin.php",
                    body.toString(), new MenuCardListener(activity, null, 5));
        } catch (JSONException e) {
            AppUtils.showMessage(activity, e.getMessage());
        }
    }

    @Override
    public final void onResponse(String body) {
        // Dismissed before the finishing check so the blocking dialog never outlives its request.
        LoadingDialog.dismiss();
        if (activity.isFinishing()) return;
        switch (kind) {
            case 4: {
                JSONArray notices;
                try {
                    // The notices are the body's data array; a body without one is shown as an
                    // error.
                    notices = new JSONObject(body).getJSONArray("data");
                } catch (JSONException e) {
                    AppUtils.showError(activity, e.getMessage());
                    return;
                }
                if (notices.length() == 0) {
                    AppUtils.showAlert(activity, activity.getString(R.string.notices_title), activity.getString(R.string.notices_empty));
                    return;
                }
                // Each line holds the notice title, a bullet and its formatted creation date; an
                // entry that is not an object gets an empty line, so the line indexes still match
                // the array.
                String[] titles = new String[notices.length()];
                for (int i = 0; i < notices.length(); i++) {
                    JSONObject notice = notices.optJSONObject(i);
                    titles[i] = notice == null ? "" : notice.optString("title") + " \u2022 " + AppUtils.formatDate(notice.optString("created_at"));
                }
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.notices_title)
                        .setItems(titles, (d, which) -> {
                            // which is the tapped line's index, and so the same index in notices
                            // because titles maps one to one.
                            JSONObject notice = notices.optJSONObject(which);
                            if (notice == null) return;
                            Intent intent = new Intent(activity, DialogActivity.class);
                            intent.putExtra("title", notice.optString("title"));
                            intent.putExtra("message", notice.optString("message"));
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.close, null)
                        .show();
                return;
            }
            case 5: {
                String message = activity.getString(R.string.report_admin_sent);
                try {
                    // optString keeps the default text when the answer has no message field.
                    message = new JSONObject(body).optString("message", message);
                } catch (JSONException ignored) {
                    // the report was accepted; the default message is shown
                }
                AppUtils.showMessage(activity, message);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onError(String message) {
        // Errors from both requests end here: the loading dialog closes and the message is shown
        // as an error.
        LoadingDialog.dismiss();
        if (activity.isFinishing()) return;
        AppUtils.showError(activity, message);
    }
}
