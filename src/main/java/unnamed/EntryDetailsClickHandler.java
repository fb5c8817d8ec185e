/*
 * One instance per entry is both the button's click listener and the response listener for its own
 * request. A click replaces the fragment's loadingDialog with a new one and records the fragment's
 * detachCounter. An answer is applied only while both still match.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import ixvavex.parentapp.labbaikenglishschool.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An inventory entry's "details" button: opens the fragment's dialog with a loading message and
 * asks the server for the entry (action "details"), then shows its items and totals. An answer that
 * arrives after the page's views were destroyed or another dialog was opened is dropped.
 */
public final class EntryDetailsClickHandler implements View.OnClickListener, ResponseListener {
    public final InventoryFragment fragment;
    public final long id;
    public InventoryDialog dialog;
    public int detachCount;

    public EntryDetailsClickHandler(InventoryFragment fragment, long id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // A dialog already open, for this entry or another, is closed first so only one shows.
        if (fragment.loadingDialog != null) fragment.loadingDialog.dismiss();
        dialog = new InventoryDialog(fragment.requireContext(),
                fragment.formatString(R.string.inventory_details_title, id),
                fragment.getString(R.string.inventory_loading));
        fragment.loadingDialog = dialog;
        // Snapshot compared in both callbacks; if the counter has changed since the click, the
        // answer is dropped.
        detachCount = fragment.detachCounter;
        // For example, id 42 adds entry_id=42 to the details URL.
        String url = Uri.parse(fragment.buildInventoryUrl("details")).buildUpon()
                .appendQueryParameter("entry_id", String.valueOf(id))
                .build().toString();
        fragment.api.fetch(url, this);
    }

    @Override
    public void onResponse(String body) {
        // Both the counter and the dialog identity must still match, or the answer is ignored.
        if (detachCount != fragment.detachCounter || fragment.loadingDialog != dialog) return;
        try {
            JSONObject data = new JSONObject(body).getJSONObject("data");
            // The text starts with the entry type label; each item adds one line, followed by a
            // blank line and the totals.
            StringBuilder text = new StringBuilder(fragment.entryTypeLabel(data));
            JSONArray items = data.optJSONArray("items");
            // A missing items array just skips the loop, but one malformed item throws and the
            // whole text becomes the error message.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                text.append('\n').append(fragment.formatString(R.string.inventory_item_line,
                        item.getString("name"), item.getInt("quantity"),
                        fragment.formatRupees(item.getLong("amount_paise"))));
            }
            text.append("\n\n").append(fragment.totalsText(data));
            dialog.setMessage(text);
        } catch (JSONException e) {
            // A missing data, name, quantity or amount_paise replaces the loading text with the
            // generic error.
            dialog.setMessage(fragment.getString(R.string.inventory_error));
        }
    }

    @Override
    public void onError(String message) {
        if (detachCount != fragment.detachCounter || fragment.loadingDialog != dialog) return;
        // The given message is not shown; the generic error text replaces the loading text
        // instead.
        dialog.setMessage(fragment.getString(R.string.inventory_error));
    }
}
