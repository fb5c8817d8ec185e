/*
 * Pure string joining, with no encoding or slash trimming of the parts.
 */
package unnamed;

/**
 * Builds the address of an uploaded file: baseUrl + "/uploads/" + folder + "/" + file. A full URL
 * is kept as it is; an empty or "null" file gives "".
 */
public final class UrlUtils {
    public static String buildUrl(String baseUrl, String folder, String file) {
        if (file == null || file.isEmpty() || file.equals("null")) return "";
        // Any file starting with "http", https included, counts as a full URL. E.g. base "B",
        // folder "docs" and file "a.pdf" give "B/uploads/docs/a.pdf".
        if (file.startsWith("http")) return file;
        return baseUrl + "/uploads/" + folder + "/" + file;
    }
}
