/*
 * Loads the parent's children from the API and builds one card per child inside childrenContainer.
 * Each card has four buttons tagged with that child's JSON. onCreateView binds the views and
 * starts the first load, pull-to-refresh runs the same request, and each successful response
 * rebuilds the whole list. A single onClick serves all six buttons: it picks the screen by view id
 * and passes the tag, if there is one, as the studentData extra. Callbacks are ignored once
 * onDestroyView has cleared the view fields.
 */
package ixvavex.parentapp.school.fragments.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AdmitCardsActivity;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.ClassRoutineActivity;
import ixvavex.parentapp.school.activity.ExamRoutineActivity;
import ixvavex.parentapp.school.activity.HomeWorkActivity;
import ixvavex.parentapp.school.activity.MarksheetsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.MultiTypeHolder2;
import unnamed.ResponseListener;

/**
 * The main screen's first page: the parent's children, each with buttons to that child's homework,
 * attendance, class routine and exam routine (extra "studentData" = the child's JSON), plus the
 * parent's admit cards and marksheets.
 */
public class HomeFragment extends BaseFragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout childrenContainer;
    public ProgressBar progressBar;
    public TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        swipeRefresh = root.findViewById(R.id.homeSwipeRefresh);
        childrenContainer = root.findViewById(R.id.childrenContainer);
        progressBar = root.findViewById(R.id.homeProgress);
        messageText = root.findViewById(R.id.homeMessage);
        swipeRefresh.setOnRefreshListener(this);
        root.findViewById(R.id.btnAdmitCards).setOnClickListener(this);
        root.findViewById(R.id.btnMarksheets).setOnClickListener(this);
        // The first load; progressBar is hidden only by endLoading.
        onRefresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views lets late ApiClient callbacks see that the view is gone, through the
        // null check on childrenContainer in onResponse and onError.
        swipeRefresh = null;
        childrenContainer = null;
        progressBar = null;
        messageText = null;
    }

    /**
     * Loads the children again.
     */
    @Override
    public void onRefresh() {
        new ApiClient(requireContext()).get(getString(R.string.website_url) + "/api/parent/get/children/get-children.php", this);
    }

    @Override
    public void onResponse(String body) {
        // A response that arrives after onDestroyView finds the fields null and is dropped.
        if (childrenContainer == null) return;
        endLoading();
        JSONArray children;
        try {
            // Expects {"children":[...]}. Without that key the old rows stay and onError reports
            // the problem.
            children = new JSONObject(body).getJSONArray("children");
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        // Rows are rebuilt from scratch each time, so a refresh never duplicates children.
        childrenContainer.removeAllViews();
        // The no-children text is shown only for an empty array. The text is set either way, so an
        // earlier error message cannot linger in messageText.
        messageText.setVisibility(children.length() == 0 ? View.VISIBLE : View.GONE);
        messageText.setText(R.string.home_no_children);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            // Entries that are not JSON objects are skipped and get no row.
            if (child == null) continue;
            View row = inflater.inflate(R.layout.item_child, childrenContainer, false);
            MultiTypeHolder2 card = MultiTypeHolder2.bindStudentCard(row.findViewById(R.id.studentCard));
            ((TextView) card.titleView).setText(child.optString("name"));
            ((TextView) card.secondaryView).setText(getString(R.string.home_class_line, child.optString("class_name"),
                    child.optString("section_name"), child.optString("roll_no")));
            // When getPhotoUrl returns an empty string, no image is loaded and the card's image
            // view stays as the layout made it.
            String photoUrl = AppUtils.getPhotoUrl(requireContext(), child, "students");
            if (!photoUrl.isEmpty()) AppUtils.loadImage(requireContext(), photoUrl).into((ShapeableImageView) card.imageView);
            // Each button carries the child's whole JSON as a string tag, which onClick passes on
            // as studentData.
            String studentData = child.toString();
            for (int id : new int[]{R.id.btnHomework, R.id.btnAttendance, R.id.btnClassRoutine, R.id.btnExamRoutine}) {
                View button = row.findViewById(id);
                button.setTag(studentData);
                button.setOnClickListener(this);
            }
            childrenContainer.addView(row);
        }
    }

    @Override
    public void onError(String message) {
        if (childrenContainer == null) return;
        endLoading();
        // With no rows shown, the error takes the place of the message text. Once rows exist they
        // stay, and the message goes to AppUtils.showMessage instead.
        if (childrenContainer.getChildCount() == 0) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            AppUtils.showMessage(requireContext(), message);
        }
    }

    private void endLoading() {
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Class<?> screen;
        // Any id not matched earlier falls through to MarksheetsActivity, so only the six known
        // buttons should use this listener.
        if (id == R.id.btnHomework) screen = HomeWorkActivity.class;
        else if (id == R.id.btnAttendance) screen = AttendanceRecordsActivity.class;
        else if (id == R.id.btnClassRoutine) screen = ClassRoutineActivity.class;
        else if (id == R.id.btnExamRoutine) screen = ExamRoutineActivity.class;
        else if (id == R.id.btnAdmitCards) screen = AdmitCardsActivity.class;
        else screen = MarksheetsActivity.class;
        Intent intent = new Intent(requireContext(), screen);
        // The admit cards and marksheets buttons have no tag, so those screens get no studentData.
        if (view.getTag() != null) intent.putExtra("studentData", (String) view.getTag());
        startActivity(intent);
    }
}
