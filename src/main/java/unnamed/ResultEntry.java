/*
 * Turns one row of a results answer into a plain holder whose public fields the caller may read or
 * change.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One published exam result of one child, whose marksheet can be downloaded.
 */
public final class ResultEntry {
    public int id;
    public String examName;
    public String studentName;
    public String className;
    public String publishedAt;

    /**
     * Uses the opt getters, so a missing key never throws: id falls back to 0 and each text to an
     * empty string.
     */
    public static ResultEntry fromJson(JSONObject json) {
        ResultEntry resultEntry = new ResultEntry();
        resultEntry.id = json.optInt("id");
        resultEntry.examName = json.optString("exam_name");
        resultEntry.studentName = json.optString("student_name");
        resultEntry.className = json.optString("class_name");
        resultEntry.publishedAt = json.optString("published_at");
        return resultEntry;
    }
}
