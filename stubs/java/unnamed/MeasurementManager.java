// Stand-in for a library internal (Play-services measurement: the measurement app). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

import android.content.Context;

public class MeasurementManager {
    public Context context;
    public Object clock;
    public MeasurementSession session;
    public UploadLogger logger;

    public static void ensureInitialized(Object component) {
    }

    public static void ensureLoggerReady(UploadLogger logger) {
    }
}
