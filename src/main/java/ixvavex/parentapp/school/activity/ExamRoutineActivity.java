/*
 * Shows a student's card and the exam routine for that student's class. onCreate inflates the
 * layout and looks up six views in turn. If one is missing it ends in Preconditions.fail, naming
 * that view. With all of them found it wraps them in an OrdersDialogViews binding and sets click
 * handlers on two toolbar buttons and the student photo. It then attaches an empty list to a
 * ParentRecyclerAdapter and parses the studentData JSON extra to fill the card. Last it starts a
 * GET of the routine for the student's class_id, with the progress bar shown and the content
 * hidden, and hands the reply to a FetchCallback built with this activity.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ApiClient;
import unnamed.AppBootstrap;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EdgeToEdge;
import unnamed.ExamClickHandler;
import unnamed.FetchCallback;
import unnamed.InsetsListener;
import unnamed.MultiTypeHolder2;
import unnamed.OrdersDialogViews;
import unnamed.ParentRecyclerAdapter;
import unnamed.Preconditions;
import unnamed.ViewCompat;
import unnamed.ViewFinder;

/**
 * ExamRoutineActivity — shows the exam routine for the selected student's class.
 * <p>
 * Data is fetched from the API using the student's data passed via Intent.
 */
public class ExamRoutineActivity extends BaseActivity {

    public OrdersDialogViews binding;
    public ParentRecyclerAdapter examAdapter;
    /**
     * The same list object is passed to the adapter when it is created in onCreate.
     */
    public ArrayList examList;
    /**
     * A single thread, shut down with shutdownNow in onDestroy, which interrupts a running task
     * and drops queued ones.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppBootstrap.prepare();
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The view is inflated without a parent and is not attached until setContentView(root)
        // runs.
        View rootView = getLayoutInflater().inflate(R.layout.activity_exam_routine, null, false);

        // Bind views; missingId holds the view looked up last, for the error below
        int missingId = R.id.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
            // Each step reassigns missingId before its lookup, so when a lookup returns null and
            // control falls through to the fail call, the message names that view, for example
            // examRecyclerView.
            missingId = R.id.examRecyclerView;
            RecyclerView examRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.examRecyclerView);
            if (examRecyclerView != null) {
                // The inflated root itself is cast, so the top element of the layout has to be a
                // LinearLayout.
                LinearLayout root = (LinearLayout) rootView;
                missingId = R.id.noExamScheduled;
                LinearLayout noExamLayout = (LinearLayout) ViewFinder.findChildViewById(rootView,
                        R.id.noExamScheduled);
                if (noExamLayout != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.studentNameCard;
                        View studentCardView = ViewFinder.findChildViewById(rootView, R.id.studentNameCard);
                        if (studentCardView != null) {
                            MultiTypeHolder2 studentCard = MultiTypeHolder2.bindStudentCard(studentCardView);
                            missingId = R.id.toolbar;
                            View toolbarView = ViewFinder.findChildViewById(rootView, R.id.toolbar);
                            if (toolbarView != null) {
                                MultiTypeHolder2 toolbar = MultiTypeHolder2.bindToolbar(toolbarView);
                                // binding is assigned only after every lookup has succeeded; all
                                // code below reads the views through it.
                                binding = new OrdersDialogViews(root, contentLayout, examRecyclerView, noExamLayout,
                                        progressBar, studentCard, toolbar);
                                setContentView(root);

                                // The insets listener goes on the same root view that
                                // setContentView just attached.
                                ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.root,
                                        new InsetsListener(20));

                                // Get student data from Intent
                                String studentJsonString = getIntent().getStringExtra("studentData");

                                ((TextView) ((MultiTypeHolder2) binding.toolbar).titleView)
                                        .setText(getString(R.string.exam_routine));

                                ((ImageButton) ((MultiTypeHolder2) binding.toolbar).secondaryView)
                                        .setOnClickListener(new ExamClickHandler(this, 0));
                                ((ImageButton) ((MultiTypeHolder2) binding.toolbar).imageView)
                                        .setOnClickListener(new ExamClickHandler(this, 1));

                                // Student photo click
                                ((ShapeableImageView) ((MultiTypeHolder2) binding.studentCard).imageView)
                                        .setOnClickListener(new ExamClickHandler(this, 2));

                                // Setup RecyclerView
                                examList = new ArrayList();
                                // The adapter is attached while the list is still empty, before
                                // any data is requested.
                                examAdapter = new ParentRecyclerAdapter(this, examList, 1);
                                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) binding.recyclerView).setAdapter(examAdapter);

                                // Fetch data from API using student parameters
                                try {
                                    // getString throws JSONException when name or class_id is
                                    // missing. The catch then shows a Data Error dialog before the
                                    // progress bar is changed and before any request starts.
                                    JSONObject studentData = new JSONObject(studentJsonString);
                                    String studentName = studentData.getString("name");
                                    String classId = studentData.getString("class_id");
                                    // getJsonString receives the activity, the JSON object and
                                    // "students", and its result is loaded as the photo URL.
                                    String studentImage = AppUtils.getJsonString(this, studentData, "students");
                                    // For example, class_name "5", section_name "A" and roll_no
                                    // "12", returned as they are, give "5 (A) • Roll: 12".
                                    String classDetails = AppUtils.getJsonField(studentData, "class_name")
                                            + " (" + AppUtils.getJsonField(studentData, "section_name") + ")"
                                            + " • Roll: " + AppUtils.getJsonField(studentData, "roll_no");

                                    // Set student info in card
                                    ((TextView) ((MultiTypeHolder2) binding.studentCard).titleView).setText(studentName);
                                    ((TextView) ((MultiTypeHolder2) binding.studentCard).secondaryView)
                                            .setText(classDetails);
                                    AppUtils.loadImage(this, studentImage)
                                            .into((ShapeableImageView) ((MultiTypeHolder2) binding.studentCard).imageView);

                                    // Fetch exam routine from API
                                    String routineUrl = getString(R.string.website_url)
                                            + "/api/parent/get/exam/fetch-exam-routines.php?class_id=" + classId;

                                    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                                    ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

                                    new ApiClient(this).get(routineUrl, new FetchCallback(this, 16));
                                } catch (JSONException e) {
                                    AppUtils.showDialog(this, "Data Error", e.getMessage());
                                }
                                // Reached both after a successful start and after a JSON error, so
                                // the fail call below runs only when a view lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, which makes the
        // missing view easy to find in the layout.
        Preconditions.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the background executor when the screen is destroyed.
        backgroundExecutor.shutdownNow();
    }
}
