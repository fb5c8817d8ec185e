/*
 * Hosts either the fees page or the inventory page for one child, chosen by the page argument
 * given to newInstance. onCreateView requests the children, and onResponse fills the chip group
 * with one chip per child. It then shows the child shown before, or the first one. showChild
 * replaces the child fragment, tagged by page and student_id, and records that child's JSON in
 * shownChild. shownChild survives recreation through the saved state and feeds the fragment
 * factory that rebuilds FinancialFragment.
 */
package ixvavex.parentapp.school.fragments.main_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ixvavex.parentapp.labbaikenglishschool.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.FinancialFragment;
import unnamed.InventoryFragment;
import unnamed.ResponseListener;

/**
 * A main-screen page for one child at a time: chips name the parent's children, and the picked
 * child's fees (FinancialFragment) or inventory (InventoryFragment) is shown below them.
 */
public class StudentHostFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    public static final String PAGE_FEES = "fees";
    public static final String PAGE_INVENTORY = "inventory";
    /**
     * Argument key holding PAGE_FEES or PAGE_INVENTORY; showChild reads a missing value as fees.
     */
    private static final String ARG_PAGE = "page";
    private static final String ARG_CHILD = "child";

    public ChipGroup childChips;
    public ProgressBar progressBar;
    public TextView messageText;
    /**
     * Empty until a response parses; the chips' tags are indexes into this array.
     */
    public JSONArray children = new JSONArray();
    /** The JSON the shown FinancialFragment was made from ({personal_data, financial_data}). */
    public String shownChild = "{}";

    public static StudentHostFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, page);
        StudentHostFragment fragment = new StudentHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FinancialFragment is made from the child's JSON, which this page keeps in its saved
        // state, so a saved FinancialFragment is made again from there.
        if (savedInstanceState != null) shownChild = savedInstanceState.getString(ARG_CHILD, "{}");
        // Set before super.onCreate, because that call is where the child FragmentManager restores
        // saved fragments. A factory set afterwards would miss that restore.
        getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                if (FinancialFragment.class.getName().equals(className)) {
                    return new FinancialFragment(shownChild);
                }
                // Every other class, InventoryFragment included, goes through default
                // instantiation.
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the JSON that showChild recorded last, which onCreate reads back after
        // recreation.
        outState.putString(ARG_CHILD, shownChild);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_student_host, container, false);
        childChips = root.findViewById(R.id.childChips);
        progressBar = root.findViewById(R.id.hostProgress);
        messageText = root.findViewById(R.id.hostMessage);
        // Every new view requests the children again; the progress bar is hidden when the answer
        // comes back.
        new ApiClient(requireContext()).get(getString(R.string.website_url) + "/api/parent/get/children/get-children.php", this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        childChips = null;
        progressBar = null;
        messageText = null;
    }

    @Override
    public void onResponse(String body) {
        // Callbacks that arrive after onDestroyView are dropped.
        if (childChips == null) return;
        progressBar.setVisibility(View.GONE);
        try {
            // children is replaced only after a successful parse, so a failure keeps the previous
            // array.
            children = new JSONObject(body).getJSONArray("children");
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        if (children.length() == 0) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(R.string.home_no_children);
            return;
        }
        messageText.setVisibility(View.GONE);
        // Read before the chips are rebuilt, so the same child stays picked across a new view or
        // recreation.
        String shownId = shownStudentId();
        childChips.removeAllViews();
        // Stays at the first chip when no child matches shownId.
        int selected = 0;
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child == null) continue;
            Chip chip = new Chip(requireContext());
            chip.setId(View.generateViewId());
            chip.setCheckable(true);
            chip.setText(child.optString("name"));
            chip.setTag(i);
            chip.setOnClickListener(this);
            childChips.addView(chip);
            // selected counts chips, not array slots, because skipped entries get no chip. With
            // children [non-object, A, B] and B shown last, B's chip sits at index 1 while its tag
            // is 2.
            if (child.optString("student_id").equals(shownId)) selected = childChips.getChildCount() - 1;
        }
        // With no chips at all, getChildAt returns null and nothing is shown.
        View chip = childChips.getChildAt(selected);
        if (chip != null) {
            childChips.check(chip.getId());
            // The tag, not the chip's position, is the index into children.
            showChild((Integer) chip.getTag());
        }
    }

    @Override
    public void onError(String message) {
        if (childChips == null) return;
        progressBar.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(message);
        AppUtils.logError(requireContext(), message);
    }

    @Override
    public void onClick(View view) {
        // Every chip's tag is its index in children, set in onResponse.
        showChild((Integer) view.getTag());
    }

    /**
     * The student_id of the child shown last, or "".
     */
    private String shownStudentId() {
        try {
            JSONObject personal = new JSONObject(shownChild).optJSONObject("personal_data");
            // personal_data is the whole child object, as showChild built it. "{}" or unparsable
            // text gives "".
            return personal == null ? "" : personal.optString("student_id");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Shows this page's screen for the child at index, unless it is shown already.
     */
    public final void showChild(int index) {
        JSONObject child = children.optJSONObject(index);
        if (child == null || !isAdded()) return;
        String studentId = child.optString("student_id");
        String page = requireArguments().getString(ARG_PAGE, PAGE_FEES);
        String tag = page + ":" + studentId;
        // A fragment already tagged for this page and student means that child is showing, such as
        // tag "fees:7". Picking the same chip again or re-running onResponse therefore replaces
        // nothing.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) return;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("personal_data", child);
            // optJSONObject returns null when financial_data is absent, and putting null removes
            // the key, so FinancialFragment may receive personal_data alone.
            jsonData.put("financial_data", child.optJSONObject("financial_data"));
        } catch (JSONException ignored) {
            // the keys are plain strings
        }
        // Recorded before the transaction, so the saved state and the factory both see the child
        // now shown.
        shownChild = jsonData.toString();
        Fragment fragment;
        if (PAGE_INVENTORY.equals(page)) {
            Bundle args = new Bundle();
            args.putString("student_id", studentId);
            fragment = new InventoryFragment();
            fragment.setArguments(args);
        } else {
            fragment = new FinancialFragment(jsonData.toString());
        }
        // commitAllowingStateLoss lets a response that lands after the state was saved still swap
        // the page. The cost is that this change may be missing after recreation.
        getChildFragmentManager().beginTransaction().replace(R.id.childPageContainer, fragment, tag).commitAllowingStateLoss();
    }
}
