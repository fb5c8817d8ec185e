/*
 * A plain mutable holder with no constructor of its own. Fields stay null until a subclass or
 * parser sets them, so status, date and linkedTime may each be null.
 */
package unnamed;

/**
 * One attendance entry of a day: its status ("present", "absent", "leave"...), date (yyyy-MM-dd),
 * time, the teacher who submitted it, and linkedTime, the time of the day's other entry (such as
 * the leave time of a present day).
 */
public class AttendanceRecord {
    public String status;
    public String date;
    public String time;
    public String submittedBy;
    public String linkedTime;
}
