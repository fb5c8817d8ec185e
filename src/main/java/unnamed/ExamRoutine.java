/*
 * A mutable record filled by the routine parser; subjects starts empty, so an exam without subject
 * rows still has a list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One exam of a class's exam routine: its name, first date (yyyy-MM-dd) and subject rows.
 */
public final class ExamRoutine {
    public String name;
    public String startDate;
    public ArrayList<SubjectRoutine> subjects = new ArrayList<>();
}
