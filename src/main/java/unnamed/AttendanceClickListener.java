/*
 * Changes activity.currentMonth, the Calendar the screen shares with this listener, then has the
 * activity relabel and reload in that order. The buttons step the month by one with Calendar.add,
 * which carries across years; the picker path sets it directly.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;

import java.util.Calendar;

/**
 * The attendance screen's clicks: kind 0 closes the screen, 1 and 2 go to the previous and next
 * month, 3 picks a month from a date picker. A month change relabels the screen and loads that
 * month's attendance.
 */
public final class AttendanceClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final AttendanceRecordsActivity activity;
    public final int kind;

    public AttendanceClickListener(AttendanceRecordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // add rolls January back to December of the previous year, and December forward to
                // January of the next.
                activity.currentMonth.add(Calendar.MONTH, -1);
                showMonth();
                return;
            case 2:
                activity.currentMonth.add(Calendar.MONTH, 1);
                showMonth();
                return;
            default:
                Calendar month = activity.currentMonth;
                // The picker opens on the current month's date, and this same object receives the
                // chosen date through onDateSet.
                new DatePickerDialog(activity, this, month.get(Calendar.YEAR), month.get(Calendar.MONTH),
                        month.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The day is set to 1 first so that a new month never gets a day it lacks. From 31 March,
        // choosing February of 2023 without this would normalise to 3 March. The picked dayOfMonth
        // is ignored, since only the month matters.
        activity.currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        activity.currentMonth.set(Calendar.YEAR, year);
        activity.currentMonth.set(Calendar.MONTH, month);
        showMonth();
    }

    private void showMonth() {
        // The label is updated before loading, so the header already names the month being
        // fetched.
        activity.updateMonthLabel();
        activity.loadAttendance();
    }
}
