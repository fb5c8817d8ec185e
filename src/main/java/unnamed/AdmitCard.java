/*
 * Parses one admit card from a JSON object with optInt and optString, so a missing key becomes 0
 * or an empty string instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One published admit card: its id, the ids of the parent's children it covers (comma separated)
 * and what the list shows.
 */
public final class AdmitCard {
    public int id;
    public String studentIds;
    public String examName;
    public String studentNames;
    public String examDate;

    /**
     * The json must not be null. studentIds is kept as one string and is not split here.
     */
    public static AdmitCard fromJson(JSONObject json) {
        AdmitCard admitCard = new AdmitCard();
        admitCard.id = json.optInt("id");
        admitCard.studentIds = json.optString("student_ids");
        admitCard.examName = json.optString("exam_name");
        admitCard.studentNames = json.optString("student_names");
        admitCard.examDate = json.optString("exam_date");
        return admitCard;
    }
}
