// Stand-in for a library internal (WorkManager Logger). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class LogProvider {
    /**
     * Returns null, whereas WorkManager's Logger.get returns the logger instance.
     */
    public static LogProvider get() {
        return null;
    }

    public void debug(String tag, String message) {
    }
}
