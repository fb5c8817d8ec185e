/*
 * A typed holder for the attendance screen's views. Every field is final and assigned once in the
 * constructor, so the activity reaches all its views through one object. The toolbar field holds a
 * MultiTypeHolder2 rather than a single view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The attendance screen's views (activity_attendance_records): month buttons and label, the
 * student's header, the totals, the day grid, the loader and the included toolbar.
 */
public final class AttendanceRecordsBinding {
    public final RelativeLayout root;
    public final MaterialButton btnNextMonth;
    public final MaterialButton btnPrevMonth;
    public final ShapeableImageView imgStudent;
    /**
     * The loader and mainContentContainer are separate fields, so the screen can switch the
     * spinner and the content area independently.
     */
    public final ProgressBar loader;
    public final FrameLayout mainContentContainer;
    /**
     * The grid of the shown month's days. Its contents come from the activity, not from this
     * holder.
     */
    public final RecyclerView rvCalendar;
    public final MultiTypeHolder2 toolbar;
    public final TextView tvClassSectionRoll;
    public final TextView tvCurrentMonthLabel;
    public final TextView tvStudentId;
    public final TextView tvStudentName;
    public final TextView tvTotalAbsent;
    public final TextView tvTotalPresent;

    /**
     * Parameters follow the field order. Several share a type, TextView or MaterialButton, so
     * swapping two still compiles but binds the wrong view, for example btnNextMonth with
     * btnPrevMonth or tvTotalAbsent with tvTotalPresent.
     */
    public AttendanceRecordsBinding(RelativeLayout root, MaterialButton btnNextMonth, MaterialButton btnPrevMonth,
            ShapeableImageView imgStudent, ProgressBar loader, FrameLayout mainContentContainer, RecyclerView rvCalendar,
            MultiTypeHolder2 toolbar, TextView tvClassSectionRoll, TextView tvCurrentMonthLabel, TextView tvStudentId,
            TextView tvStudentName, TextView tvTotalAbsent, TextView tvTotalPresent) {
        this.root = root;
        this.btnNextMonth = btnNextMonth;
        this.btnPrevMonth = btnPrevMonth;
        this.imgStudent = imgStudent;
        this.loader = loader;
        this.mainContentContainer = mainContentContainer;
        this.rvCalendar = rvCalendar;
        this.toolbar = toolbar;
        this.tvClassSectionRoll = tvClassSectionRoll;
        this.tvCurrentMonthLabel = tvCurrentMonthLabel;
        this.tvStudentId = tvStudentId;
        this.tvStudentName = tvStudentName;
        this.tvTotalAbsent = tvTotalAbsent;
        this.tvTotalPresent = tvTotalPresent;
    }
}
