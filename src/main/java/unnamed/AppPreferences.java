/*
 * Either wraps the package-named SharedPreferences with one editor made up front, or, when built
 * with a kind, answers an ApiClient call. Only kind 25 is handled: the store's children list fills
 * a chip group in StoreFragment's bound views, and a checked chip writes that child's id, name and
 * class back into the fragment. The two roles share no state. In the listener role, preferences
 * and editor are null; in the preferences role, kind is -1, so both callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.chip.Chip;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two roles. Built from a Context, it is the app's preferences file, named after the package, with
 * an editor. Built with a kind, it is a listener for an ApiClient answer, and first and second
 * carry what it needs.
 */
public final class AppPreferences implements ResponseListener {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final int kind;
    public final Object first;
    public final Object second;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        this.kind = -1;
        this.first = null;
        this.second = null;
    }

    public AppPreferences(int kind, Object first, Object second) {
        this.preferences = null;
        this.editor = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 25: {
                // The store's children answer: {"status":"success","children":[{"student_id","name",
                // "class_name","section_name"}]}. One chip per child; the child chosen before stays
                // chosen, otherwise the first.
                StoreFragment fragment = (StoreFragment) first;
                StoreViews binding = (StoreViews) second;
                // The fragment may have rebuilt its views since the request was sent. An answer
                // for an older binding is dropped, so it never touches stale views.
                if (fragment.binding != binding) return;
                JSONArray children;
                try {
                    children = new JSONObject(response).getJSONArray("children");
                } catch (Exception e) {
                    // A body that is not JSON, or that lacks children, is reported the same way as
                    // a network error.
                    onError("The server sent an unexpected answer.");
                    return;
                }
                binding.chipGroupChildren.removeAllViews();
                // First pass finds the previously chosen child's index. With no match, index 0 is
                // used. For example, studentId "7" against ids 5, 7 and 9 gives 1.
                int selected = 0;
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.optJSONObject(i);
                    if (child != null && fragment.studentId.equals(child.optString("student_id"))) selected = i;
                }
                // Cleared before any chip is checked, so studentId is set again only by a check
                // event. If no chip gets checked, it stays empty and the hint says no child is
                // linked.
                fragment.studentId = "";
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.optJSONObject(i);
                    if (child == null) continue;
                    String id = child.optString("student_id");
                    String name = child.optString("name");
                    String section = child.optString("section_name");
                    // For example, class "5" with section "A" gives "5 - A", and with no section
                    // just "5".
                    String className = section.isEmpty() ? child.optString("class_name") : child.optString("class_name") + " - " + section;
                    Chip chip = new Chip(fragment.hostActivity, null);
                    chip.setId(View.generateViewId());
                    chip.setCheckable(true);
                    chip.setText(name);
                    binding.chipGroupChildren.addView(chip);
                    // The listener is attached before setChecked, so checking the chosen chip
                    // fires it and fills the fragment's id, name and class.
                    chip.setOnCheckedChangeListener((button, checked) -> {
                        if (!checked) return;
                        fragment.studentId = id;
                        fragment.studentName = name;
                        fragment.studentClass = className;
                        binding.txtSelectedChildHint.setText("Shopping for " + name + " (" + className + ")");
                    });
                    chip.setChecked(i == selected);
                }
                if (fragment.studentId.isEmpty()) binding.txtSelectedChildHint.setText("No child is linked to this account.");
                // Called after the chips are built, so the visibility it sets follows whether a
                // child ended up selected.
                fragment.updateStoreVisibility();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 25: {
                StoreFragment fragment = (StoreFragment) first;
                StoreViews binding = (StoreViews) second;
                // The error is shown only while the same binding is still live.
                if (fragment.binding == binding) binding.txtSelectedChildHint.setText("Could not load your children: " + message);
                return;
            }
            default:
                return;
        }
    }
}
