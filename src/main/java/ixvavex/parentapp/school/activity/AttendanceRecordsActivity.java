/*
 * Shows one student's attendance for a month as a seven-column calendar grid with present and
 * absent totals. onCreate inflates the layout, checks that every required view exists and builds
 * the binding. It then reads student_id from the "studentData" intent extra and requests the
 * student profile, showing the loader and hiding the content until a result arrives. currentMonth
 * holds the month being viewed and must be set before updateMonthLabel or loadAttendance runs,
 * since both format it. parseLogs turns a JSON array into AttendanceLog objects, and buildCalendar
 * collapses those to one record per date before filling the grid.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.PhotoClickListener;
import unnamed.ParentRecyclerAdapter;
import unnamed.AttendanceRecordsBinding;
import unnamed.MultiTypeHolder;
import unnamed.PaymentValidator;
import unnamed.MultiTypeHolder2;
import unnamed.CalendarDay;
import unnamed.Preconditions;
import unnamed.EdgeToEdge;
import unnamed.ViewCompat;
import unnamed.ApiClient;
import unnamed.ResponseHandler;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ViewFinder;
import unnamed.AttendanceLog;
import unnamed.AttendanceClickListener;

public class AttendanceRecordsActivity extends BaseActivity {

    
    public AttendanceRecordsBinding binding;
    public final ArrayList primaryLogs = new ArrayList();
    public final ArrayList secondaryLogs = new ArrayList();
    /**
     * The month being viewed; it is set to the current moment in onCreate, and only its month and
     * year are ever formatted, so any day within the month gives the same label and request.
     */
    public Calendar currentMonth;
    /**
     * Set from the intent extra in onCreate and appended as is to both the profile and the
     * attendance request URLs.
     */
    public String studentId;
    
    // Reads the attendance records of a JSON array into the list
    public static void parseLogs(JSONArray array, ArrayList<AttendanceLog> list) {
        // The list is cleared first, so a repeat call replaces its contents rather than appending;
        // a null array leaves the list empty.
        list.clear();
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (obj == null) continue;
            String id = obj.optString("id");
            // optString with no fallback yields an empty string for a missing key, so status, date
            // and time are never null here.
            String status = obj.optString("status");
            String date = obj.optString("date");
            String time = obj.optString("time");
            String addedBy = obj.optString("submitted_by_teacher", "");
            list.add(new AttendanceLog(status, date, time, addedBy));
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        EdgeToEdge.enable(this);
        
        // Inflated without a parent; the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_attendance_records, null, false);
        // id always holds the ID of the view being looked up, so when a lookup returns null and
        // breaks out of the labelled block, the failure message after it can name that view.
        int id;
        findViews: {
            id = R.id.btnNextMonth;
            MaterialButton btnNextMonth = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnNextMonth);
            if (btnNextMonth == null) break findViews;
            id = R.id.btnPrevMonth;
            MaterialButton btnPrevMonth = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnPrevMonth);
            if (btnPrevMonth == null) break findViews;
            id = R.id.imgStudent;
            ShapeableImageView imgStudent = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.imgStudent);
            if (imgStudent == null) break findViews;
            id = R.id.loader;
            ProgressBar loader = (ProgressBar) ViewFinder.findChildViewById(view, R.id.loader);
            if (loader == null) break findViews;
            id = R.id.mainContentContainer;
            FrameLayout mainContentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.mainContentContainer);
            if (mainContentContainer == null) break findViews;
            id = R.id.rvCalendar;
            RecyclerView rvCalendar = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvCalendar);
            if (rvCalendar == null) break findViews;
            id = R.id.toolbar;
            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbarView == null) break findViews;
            // The toolbar is an included layout, so it is wrapped by bindToolbar instead of being
            // cast directly.
            MultiTypeHolder2 toolbar = MultiTypeHolder2.bindToolbar(toolbarView);
            id = R.id.tvClassSectionRoll;
            TextView tvClassSectionRoll = (TextView) ViewFinder.findChildViewById(view, R.id.tvClassSectionRoll);
            if (tvClassSectionRoll == null) break findViews;
            id = R.id.tvCurrentMonthLabel;
            TextView tvCurrentMonthLabel = (TextView) ViewFinder.findChildViewById(view, R.id.tvCurrentMonthLabel);
            if (tvCurrentMonthLabel == null) break findViews;
            id = R.id.tvStudentId;
            TextView tvStudentId = (TextView) ViewFinder.findChildViewById(view, R.id.tvStudentId);
            if (tvStudentId == null) break findViews;
            id = R.id.tvStudentName;
            TextView tvStudentName = (TextView) ViewFinder.findChildViewById(view, R.id.tvStudentName);
            if (tvStudentName == null) break findViews;
            id = R.id.tvTotalAbsent;
            TextView tvTotalAbsent = (TextView) ViewFinder.findChildViewById(view, R.id.tvTotalAbsent);
            if (tvTotalAbsent == null) break findViews;
            id = R.id.tvTotalPresent;
            TextView tvTotalPresent = (TextView) ViewFinder.findChildViewById(view, R.id.tvTotalPresent);
            if (tvTotalPresent == null) break findViews;
            
            RelativeLayout root = (RelativeLayout) view;
            binding = new AttendanceRecordsBinding(root, btnNextMonth, btnPrevMonth, imgStudent, loader,
                    mainContentContainer, rvCalendar, toolbar, tvClassSectionRoll, tvCurrentMonthLabel,
                    tvStudentId, tvStudentName, tvTotalAbsent, tvTotalPresent);
            setContentView(root);
            
            PaymentValidator paymentValidator = new PaymentValidator(8);
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, paymentValidator);
            // Seven columns, one per weekday, line up with the leading blank cells that
            // buildCalendar adds before the first of the month.
            binding.rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
            
            // The check runs after the content view is set; without a connection the activity
            // finishes and returns before any request is made.
            if (!AppUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            
            String jsonData = getIntent().getStringExtra("studentData");
            JSONObject studentObject;
            try {
                studentObject = new JSONObject(jsonData);
                String studentId = studentObject.getString("student_id");
                
                this.studentId = studentId;
                
            } catch (JSONException e) {
                // On a parse failure the dialog is shown and onCreate returns, leaving studentId
                // and currentMonth unset and making no request.
                AppUtils.showDialog(AttendanceRecordsActivity.this, "Data Error", e.getMessage());
                return;
            }
            
            ((TextView) binding.toolbar.third).setText(getString(R.string.attendance_record));
            ((ImageButton) binding.toolbar.first).setOnClickListener(new AttendanceClickListener(this, 0));
            ((ImageButton) binding.toolbar.second).setVisibility(View.INVISIBLE);
            
            // Must be assigned before updateMonthLabel, which reads it on the next line.
            currentMonth = Calendar.getInstance(); // Get current date
            updateMonthLabel();
            
            // Each listener gets this activity and its own numeric code, so a single listener
            // class can serve the month controls.
            binding.btnPrevMonth.setOnClickListener(new AttendanceClickListener(this, 1));
            binding.btnNextMonth.setOnClickListener(new AttendanceClickListener(this, 2));
            binding.tvCurrentMonthLabel.setOnClickListener(new AttendanceClickListener(this, 3));
            
            // Show the loader while the student profile is fetched
            binding.loader.setVisibility(View.VISIBLE);
            // The content stays hidden until the profile response is handled.
            binding.mainContentContainer.setVisibility(View.GONE);
            String url = getString(R.string.website_url)
                    + "/api/universal/get/student/student-profile-data.php?student_id=" + studentId;
            // The profile response is passed to a handler that holds this activity and code 5.
            new ApiClient(this).request(url, new MultiTypeHolder(this, 5));
            return;
        }
        // Reached only through a break, when a required view is missing from the inflated layout.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public final void showStudentProfile(JSONObject object) {
        // The "N/A" fallbacks apply when a key is missing from the profile object.
        binding.tvStudentName.setText(object.optString("name", "N/A"));
        binding.tvStudentId.setText("ID: " + object.optString("student_id", "N/A"));
        // For class_name "Five", section_name "A" and roll_no "12", this shows "Class: Five (A) |
        // Roll: 12".
        binding.tvClassSectionRoll.setText("Class: " + object.optString("class_name", "") + " ("
                + AppUtils.valueOrDefault(object.optString("section_name", ""), "") + ") | Roll: "
                + object.optString("roll_no", "N/A"));
        String photoUrl = AppUtils.getPhotoUrl(this, object, "students");
        ShapeableImageView studentImageView = binding.imgStudent;
        AppUtils.loadImage(this, photoUrl).into(studentImageView);
        // The photo listener is given the same URL that was loaded into the image.
        binding.imgStudent.setOnClickListener(new PhotoClickListener(0, this, photoUrl));
    }
    
    public final void loadAttendance() {
        // The grid is dimmed to half opacity while the month's request is in flight.
        binding.rvCalendar.setAlpha(0.5f);
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        // Locale.US keeps English month names whatever the device language, and the single space
        // between month and year is replaced with %20 so the URL stays valid.
        String month = sdf.format(currentMonth.getTime()).replace(" ", "%20");
        String url = getString(R.string.website_url) + "/api/universal/get/student/student-attendance-data.php?student_id=" + studentId + "&month=" + month;
        ApiClient api = new ApiClient(this);
        api.request(url, new ResponseHandler(this, 6));
    }
    
    /**
     * month must split on "-" into a numeric year and a 1-based month, such as "yyyy-MM"; fewer
     * than two parts, or parts that are not numbers, throw. Record dates must use the zero-padded
     * yyyy-MM-dd form to be matched.
     */
    public final void buildCalendar(String month, ArrayList<AttendanceLog> allLogs) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        // Keep one record per date (a later "present" replaces the first) and count each date once,
        // by its kept record, as present or absent
        HashMap<String, AttendanceLog> logsByDate = new HashMap<>();
        // Worked cases for one date: absent then present gives absent 1, then absent 0 and present
        // 1. Present then present stays at present 1. Leave then present counts present 1, because
        // the first leave was not counted. Absent then absent counts once. A first record whose
        // status is neither present nor absent is kept but not counted.
        int present = 0, absent = 0;
        for (AttendanceLog r : allLogs) {
            String date = r.date;
            // Lowercasing lets "Present" or "ABSENT" match the comparisons below.
            String type = r.status.toLowerCase();
            if (!logsByDate.containsKey(date)) {
                logsByDate.put(date, r);
                if ("present".equals(type)) present++;
                else if ("absent".equals(type)) absent++;
            } else {
                AttendanceLog prev = logsByDate.get(date);
                // If multiple records for the same date:
                if ("leave".equals(type)) {
                    // The leave time is stored on the kept record
                    if (prev != null) prev.linkedTime = r.time;
                } else if ("present".equals(type)) {
                    // A later present record replaces the kept one, takes over its time and its
                    // place in the totals
                    r.linkedTime = prev != null ? prev.time : null;
                    // The present record now becomes the one shown on the calendar for this date.
                    logsByDate.put(date, r);
                    String kept = prev != null ? prev.status.toLowerCase() : "";
                    if ("absent".equals(kept)) absent--;
                    // Present is not added again when the replaced record was already present, so
                    // a date never counts twice.
                    if (!"present".equals(kept)) present++;
                }
            }
        }
        binding.tvTotalPresent.setText("Present: " + present);
        binding.tvTotalAbsent.setText("Absent: " + absent);
        // The year and month are taken from the argument, not from currentMonth.
        String[] parts = month.split("-");
        int year = Integer.parseInt(parts[0]);
        int monthNum = Integer.parseInt(parts[1]); // 1-indexed
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthNum - 1);
        // The day is fixed to 1 so the weekday read below is that of the first of the month, and a
        // current day such as 31 cannot push the date into a later month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        
        // Calendar numbers Sunday as 1 regardless of locale, so the grid always starts on Sunday.
        int startDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Add empty slots for alignment
        // Sunday=1, Saturday=7
        for (int i = 1; i < startDayOfWeek; i++) {
            days.add(new CalendarDay("", null));
        }
        // Add days of the month
        for (int d = 1; d <= daysInMonth; d++) {
            // Builds keys in the same zero-padded form as the record dates; days with no record
            // get a null record.
            String dayStr = String.format(Locale.US, "%04d-%02d-%02d", year, monthNum, d);
            AttendanceLog rec = logsByDate.get(dayStr);
            days.add(new CalendarDay(String.valueOf(d), rec));
        }
        // A new adapter is set on every call, replacing the previous month's grid.
        ParentRecyclerAdapter adapter = new ParentRecyclerAdapter(this, days, 0);
        binding.rvCalendar.setAdapter(adapter);
    }
    
    public final void updateMonthLabel() {
        // Uses the same English "MMMM yyyy" format as the attendance request, before the space is
        // encoded.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.US);
        binding.tvCurrentMonthLabel.setText(format.format(currentMonth.getTime()));
    }
}
