/*
 * Shows the class routine for the student passed in the "studentData" intent extra. onCreate
 * checks the required views, fills the toolbar and a student card with name, photo, class, section
 * and roll, and then requests the routine using the student's class_id and section_id. The
 * progress bar is shown and the content hidden before the request, and the response goes to a
 * handler holding this activity and code 11. If the student JSON lacks a required key, a dialog is
 * shown and no request is made.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ClassRoutineBinding;
import unnamed.PaymentValidator;
import unnamed.MultiTypeHolder2;
import unnamed.Preconditions;
import unnamed.AppBootstrap;
import unnamed.ClassRoutineClickListener;
import unnamed.EdgeToEdge;
import unnamed.ViewCompat;
import unnamed.ApiClient;
import unnamed.ResponseHandler;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ViewFinder;

public class ClassRoutineActivity extends BaseActivity {

    public ClassRoutineBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, matching the other screens that use it.
        AppBootstrap.initialize();

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_class_routine, null, false);
        int id;
        findViews: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.contentLayout);
            if (contentLayout == null) break findViews;
            // The root is cast here without a null check because it is the inflated view itself.
            LinearLayout root = (LinearLayout) view;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
            if (progressBar == null) break findViews;
            id = R.id.routineContainer;
            LinearLayout routineContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.routineContainer);
            if (routineContainer == null) break findViews;
            id = R.id.studentNameCard;
            View studentCardView = ViewFinder.findChildViewById(view, R.id.studentNameCard);
            if (studentCardView == null) break findViews;
            // The student card is an included layout wrapped by bindStudentCard; its second slot
            // is the photo, its third the name and its first the class line.
            MultiTypeHolder2 studentCard = MultiTypeHolder2.bindStudentCard(studentCardView);
            id = R.id.toolbar;
            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbarView == null) break findViews;
            MultiTypeHolder2 toolbar = MultiTypeHolder2.bindToolbar(toolbarView);

            ClassRoutineBinding routineBinding = new ClassRoutineBinding();
            routineBinding.root = root;
            routineBinding.contentLayout = contentLayout;
            routineBinding.progressBar = progressBar;
            routineBinding.routineContainer = routineContainer;
            routineBinding.studentNameCard = studentCard;
            routineBinding.toolbar = toolbar;
            binding = routineBinding;

            EdgeToEdge.enable(this);
            setContentView((LinearLayout) binding.root);
 
            // Applies window insets to the root, since edge-to-edge drawing is enabled above.
            ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.root, new PaymentValidator(19));

            // Retrieve passed data from Intent
            String studentRowData = getIntent().getStringExtra("studentData");

            // Toolbar
            ((TextView) ((MultiTypeHolder2) binding.toolbar).third).setText(getString(R.string.class_routine));
            ((ImageButton) ((MultiTypeHolder2) binding.toolbar).first).setOnClickListener(new ClassRoutineClickListener(this, 0));
            ((ImageButton) ((MultiTypeHolder2) binding.toolbar).second).setOnClickListener(new ClassRoutineClickListener(this, 1));

            ((ShapeableImageView) ((MultiTypeHolder2) binding.studentNameCard).second).setOnClickListener(new ClassRoutineClickListener(this, 2));

            // Declared outside the try block so the URL can be built from them after it; getString
            // throws when any of the three keys is missing.
            String studentName, classId, sectionId;

            // Student JSON Object
            try {
                JSONObject formData = new JSONObject(studentRowData);
                studentName = formData.getString("name");
                classId = formData.getString("class_id");
                sectionId = formData.getString("section_id");
                // The photo URL is built from the same student object and the "students" folder.
                String photoUrl = AppUtils.getPhotoUrl(this, formData, "students");

                ShapeableImageView studentImageView = (ShapeableImageView) ((MultiTypeHolder2) binding.studentNameCard).second;
                
                // Load the student photo
                AppUtils.loadImage(this, photoUrl).into(studentImageView);

                // Unlike name, class_id and section_id, these three fields use optValue and are
                // not required.
                String className = AppUtils.optValue(formData, "class_name"),
                        sectionName = AppUtils.optValue(formData, "section_name"),
                        rollNo = AppUtils.optValue(formData, "roll_no");

                // For class_name "Five", section_name "A" and roll_no "12", this gives "Five (A) •
                // Roll: 12".
                String info = className + " (" + sectionName + ") \u2022 Roll: " + rollNo;
                ((TextView) ((MultiTypeHolder2) binding.studentNameCard).third).setText(studentName);
                ((TextView) ((MultiTypeHolder2) binding.studentNameCard).first).setText(info);

            } catch (JSONException e) {
                // The error dialog replaces the load: onCreate returns before the progress bar is
                // shown or any request is sent.
                AppUtils.showDialog(ClassRoutineActivity.this, "Data Error",
                        e.getMessage());
                return;
            }

            // Build URL
            String url = getString(R.string.website_url)+
                        "/api/admin/get/class/get-class-routine.php?class_id="+classId+
                        "&section_id="+sectionId;

            // Show progress bar, hide content
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);

            // Fetch data
            ApiClient apiClient = new ApiClient(this);
            // The routine response is handled by a callback that holds this activity and code 11.
            apiClient.request(url, new ResponseHandler(this, 11));
            return;
        }
        // Reached only through a break, naming the first missing view.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
