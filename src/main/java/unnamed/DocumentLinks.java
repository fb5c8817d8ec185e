/*
 * Builds the base download URL for a document from the site root held in string resources.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * Where the school's documents are downloaded from: "admit" cards and "marksheet"s. The caller adds
 * the query (admit_id and student_ids, or result_ids).
 */
public final class DocumentLinks {
    public static Uri.Builder builder(Context context, String document) {
        // Only the exact string "admit" picks the admit card script; any other value, including
        // null, gets the marksheet script.
        String path = "admit".equals(document)
                ? "/api/parent/get/exams/download-admit-card.php"
                : "/api/parent/get/exams/download-marksheet.php";
        // A builder is returned so callers can append their query parameters before building.
        return Uri.parse(context.getString(R.string.website_url) + path).buildUpon();
    }
}
