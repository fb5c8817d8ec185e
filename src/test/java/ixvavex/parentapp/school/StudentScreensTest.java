/*
 * Opens the screens for each child from the home page's child cards and checks what they show from
 * the fake server's data: the attendance calendar with its monthly totals, the weekly class
 * routine, and the exam routine with its empty state. open logs in once per test, waits for both
 * child cards and follows the screen a card button starts, so indexes 0 and 1 pick the parent's
 * first and second child. Attendance rows are written straight into the server's table before the
 * screen opens. The last test launches each screen with broken student JSON to check its error
 * dialog.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.ClassRoutineActivity;
import ixvavex.parentapp.school.activity.ExamRoutineActivity;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
public class StudentScreensTest {
    private SchoolApiServer server;
    /**
     * JUnit makes a new instance for each test, so main starts null and the first open() logs in;
     * later calls in the same test reuse it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
    }

    /** Taps a button of the child at index on the home page (logging in first) and gives the screen it opens. */
    private Activity open(int child, int button) throws Exception {
        if (main == null) main = TestSupport.login(server, "9876543210");
        ViewGroup children = main.findViewById(R.id.childrenContainer);
        // Both child cards must exist before one is picked by index.
        TestSupport.waitFor(() -> children.getChildCount() == 2);
        children.getChildAt(child).findViewById(button).performClick();
        return TestSupport.follow(main);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String latestDialogMessage() throws InterruptedException {
        // Waits until the newest dialog is a showing AlertDialog, so no earlier or non-alert
        // dialog is read.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    private void addAttendance(String studentId, String date, String status, String time) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Ids count up from 100 by table size, so rows added after the clear below get distinct
        // ids.
        row.put("id", String.valueOf(server.table("attendance").size() + 100));
        row.put("student_id", studentId);
        row.put("status", status);
        row.put("date", date);
        row.put("time", time);
        row.put("submitted_by_teacher", "Mr. Roy");
        server.table("attendance").add(row);
    }

    /** The calendar cell that shows this day number. */
    private static View day(Activity screen, String number) {
        RecyclerView grid = screen.findViewById(R.id.rvCalendar);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Matches the day number text exactly; "1" doesn't match "10" or "11".
            if (text(cell.findViewById(R.id.tvDayNumber)).equals(number)) return cell;
        }
        throw new AssertionError("no day " + number);
    }

    @Test
    public void attendanceShowsTheChildsMonthAndChangesWithTheMonth() throws Exception {
        YearMonth now = YearMonth.now();
        // Clearing first leaves only the rows below, so the totals depend on them alone.
        server.table("attendance").clear();
        addAttendance("S1002", now.atDay(1).toString(), "present", "09:01:00");
        addAttendance("S1002", now.atDay(1).toString(), "leave", "12:30:00");
        addAttendance("S1002", now.atDay(2).toString(), "absent", "09:00:00");
        addAttendance("S1002", now.atDay(3).toString(), "present", "09:02:00");
        addAttendance("S1002", now.atDay(3).toString(), "present", "13:00:00");
        addAttendance("S1002", now.atDay(5).toString(), "absent", "09:00:00");
        addAttendance("S1002", now.atDay(5).toString(), "present", "10:40:00"); // late: present, once
        addAttendance("S1002", now.minusMonths(1).atDay(5).toString(), "absent", "09:00:00");
        addAttendance("S1001", now.atDay(4).toString(), "present", "09:00:00");

        Activity screen = open(1, R.id.btnAttendance);
        assertTrue(screen instanceof AttendanceRecordsActivity);
        TestSupport.waitFor(() -> screen.findViewById(R.id.loader).getVisibility() == View.GONE
                && !text(screen, R.id.tvTotalPresent).isEmpty());
        assertEquals("Imran Khan", text(screen, R.id.tvStudentName));
        assertEquals("Class: Class 3 (B) | Roll: 7", text(screen, R.id.tvClassSectionRoll));
        // Present counts days, not rows: days 1, 3 and 5 give 3, since day 3's two rows count once
        // and day 5's later present entry wins over its absent one. Absent is day 2 alone; S1001's
        // day 4 and last month's row don't count.
        assertEquals("Present: 3", text(screen, R.id.tvTotalPresent));
        assertEquals("Absent: 1", text(screen, R.id.tvTotalAbsent));
        // Days 2 and 4 have no tap handler; day 4's only row belongs to the other child.
        assertFalse(day(screen, "2").hasOnClickListeners());
        assertFalse(day(screen, "4").hasOnClickListeners());

        // Day 1 has a second entry, and the dialog shows its 12:30:00 time in 12-hour form.
        day(screen, "1").performClick();
        assertTrue(latestDialogMessage().contains("Other entry at: 12:30 PM"));
        ShadowDialog.getLatestDialog().dismiss();

        screen.findViewById(R.id.btnPrevMonth).performClick();
        // The expected label is built from the same month with the "MMMM yyyy" pattern in English.
        String previous = now.minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
        assertEquals(previous, text(screen, R.id.tvCurrentMonthLabel));
        // The previous month holds one absent row on day 5 and nothing present.
        TestSupport.waitFor(() -> text(screen, R.id.tvTotalAbsent).equals("Absent: 1")
                && text(screen, R.id.tvTotalPresent).equals("Present: 0"));
        assertFalse(day(screen, "1").hasOnClickListeners());

        // Tapping the photo opens a plain Dialog, not an AlertDialog like the day details.
        screen.findViewById(R.id.imgStudent).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing() && !(photo instanceof AlertDialog));
    }

    @Test
    public void classRoutineShowsTheChildsWeekByDayAndPeriod() throws Exception {
        Activity screen = open(0, R.id.btnClassRoutine);
        assertTrue(screen instanceof ClassRoutineActivity);
        ViewGroup days = screen.findViewById(R.id.routineContainer);
        TestSupport.waitFor(() -> days.getChildCount() > 0);
        assertEquals("Aisha Khan", text(screen, R.id.studentName));
        // Only two days for the first child; each day's periods are joined by newlines.
        assertEquals(2, days.getChildCount());
        assertEquals("Monday", text(days.getChildAt(0).findViewById(R.id.routineDay)));
        assertEquals("9:00 AM \u2013 9:45 AM  \u2022  Mathematics (Mr. Das)\n9:50 AM \u2013 10:35 AM  \u2022  English (Mrs. Sen)",
                text(days.getChildAt(0).findViewById(R.id.routinePeriods)));
        // The teacher appears in parentheses only when the period has one, as this line without
        // one shows.
        assertEquals("9:00 AM \u2013 9:45 AM  \u2022  Science", text(days.getChildAt(1).findViewById(R.id.routinePeriods)));
    }

    @Test
    public void examRoutineShowsTheClassExamsAndTheEmptyState() throws Exception {
        Activity screen = open(0, R.id.btnExamRoutine);
        assertTrue(screen instanceof ExamRoutineActivity);
        RecyclerView exams = screen.findViewById(R.id.examRecyclerView);
        // The first child's class has one exam card.
        TestSupport.waitFor(() -> exams.getChildCount() == 1);
        View card = exams.getChildAt(0);
        assertEquals("Half Yearly", text(card.findViewById(R.id.examNameText)));
        assertEquals("Starts: 05 Jun 2026", text(card.findViewById(R.id.examDateText)));
        ViewGroup subjects = card.findViewById(R.id.subjectsContainer);
        assertEquals("English", text(subjects.getChildAt(0).findViewById(R.id.subjectNameText)));
        // The first subject has no practical part, so its practical layout is hidden; the second
        // shows its date and time and "+20 oral".
        assertEquals(View.GONE, subjects.getChildAt(0).findViewById(R.id.practicalLayout).getVisibility());
        assertEquals("08 Jun 2026  \u2022  10:00 AM \u2013 1:00 PM", text(subjects.getChildAt(1).findViewById(R.id.theoryDetailsText)));
        assertEquals("+20 oral", text(subjects.getChildAt(1).findViewById(R.id.practicalMarksText)));
        assertEquals(View.GONE, screen.findViewById(R.id.noExamScheduled).getVisibility());

        Activity other = open(1, R.id.btnExamRoutine);
        // The second child has no exams, so the empty message shows and the list is hidden.
        TestSupport.waitFor(() -> other.findViewById(R.id.noExamScheduled).getVisibility() == View.VISIBLE);
        assertEquals("Imran Khan", text(other, R.id.studentName));
        assertEquals(View.GONE, other.findViewById(R.id.examRecyclerView).getVisibility());
    }

    @Test
    public void badStudentDataShowsTheDataError() throws Exception {
        TestSupport.startDevice();
        for (Class<?> screen : List.of(AttendanceRecordsActivity.class, ClassRoutineActivity.class, ExamRoutineActivity.class)) {
            // The student object lacks student_id, so each screen fails to read it; "No value for
            // " is how org.json's JSONException message starts for a missing key.
            TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("studentData", "{\"name\":\"Aisha Khan\"}"));
            assertTrue(latestDialogMessage().startsWith("No value for "));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // A student that the server doesn't give this device: the profile's error in a dialog.
        Activity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), AttendanceRecordsActivity.class)
                .putExtra("studentData", "{\"student_id\":\"S1001\"}"));
        // With a student_id but no logged-in session, the server refuses the request; the screen
        // shows that error in a dialog and hides its loader.
        assertEquals("Please log in again.", latestDialogMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.loader).getVisibility());
    }
}
