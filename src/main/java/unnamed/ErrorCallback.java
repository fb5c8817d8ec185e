/*
 * Does all its work in the constructor. The file name's extension picks a MIME type; audio and
 * video go to PlaybackUiState, and other files are offered to viewer apps through a content URI.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file: audio and video in the app's player (PlaybackUiState), anything else in
 * an app that can show it, shared through the app's FileProvider (authority
 * "<package>.fileprovider"). onResult and onError tell the user a result or a failure.
 */
public final class ErrorCallback {
    public final Context context;
    public final File file;

    public ErrorCallback(Context context, File file) {
        this.context = context;
        this.file = file;
        String name = file.getName();
        // The last dot counts, so report.final.PDF gives pdf after lower-casing; a name with no
        // dot has no known type.
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        if (type != null && (type.startsWith("audio/") || type.startsWith("video/"))) {
            new PlaybackUiState(context, file, type.startsWith("video/"));
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            // Grants the receiving app read access to the content URI; without it the viewer could
            // not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            onError("No app found to open this file.");
        }
    }

    public void onResult(String message) {
        // onResult and onError show their message the same way.
        AppUtils.showMessage(context, message);
    }

    public void onError(String message) {
        AppUtils.showMessage(context, message);
    }
}
