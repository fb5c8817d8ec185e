/*
 * A plain data holder with no parsing of its own; every field, marks included, is kept as text, so
 * callers must convert before comparing or adding.
 */
package unnamed;

/**
 * One subject of an exam: theory and practical dates (yyyy-MM-dd), times (HH:mm) and full marks.
 * practicalDate is empty or "null" when the subject has no practical.
 */
public final class SubjectRoutine {
    public String subjectName;
    public String theoryDate;
    public String theoryStart;
    public String theoryEnd;
    public String practicalDate;
    public String practicalStart;
    public String practicalEnd;
    public String theoryMarks;
    public String practicalMarks;
}
