/*
 * Accepts names ending in .apk or .apk.part. The match is case-sensitive, so a name ending in .APK
 * is rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The update folder's APKs and partial downloads. */
public final class ApkFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(".apk") || file.getName().endsWith(".apk.part");
    }
}
