/*
 * Only adds a constructor that fills four of the inherited fields; linkedTime stays null.
 */
package unnamed;

/**
 * An attendance record as the attendance screen reads it from the server.
 */
public final class AttendanceLog extends AttendanceRecord {
    public AttendanceLog(String status, String date, String time, String submittedBy) {
        this.status = status;
        this.date = date;
        this.time = time;
        this.submittedBy = submittedBy;
    }
}
