// Stand-in for a library internal (Media3 AudioManagerCompat and Room database helpers). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import android.media.AudioManager;

public final class CommonUtils {
    public static AudioManager audioManager;

    public static Object runDatabaseBlocking(Object database, boolean readOnly, boolean inTransaction, Object block) {
        return null;
    }
}
