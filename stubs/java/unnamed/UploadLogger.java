// Stand-in for a library internal (Play-services measurement logger). Compiles DelayedRunnable;
// no job runs it.
package unnamed;

public class UploadLogger {
    public UploadLogger verboseLog;

    public void log(String message) {
    }

    public void logValue(Object value, String message) {
    }
}
