/*
 * Pairs a grid cell's label with its optional attendance record; both are fixed at construction.
 */
package unnamed;

/**
 * One cell of the attendance grid: the day number ("" for a blank cell) and the day's record, or
 * null when there is none.
 */
public final class CalendarDay {
    public final String dayNumber;
    public final AttendanceRecord record;

    public CalendarDay(String dayNumber, AttendanceRecord record) {
        this.dayNumber = dayNumber;
        this.record = record;
    }
}
