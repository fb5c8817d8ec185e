// Stand-in for a library internal (Play-services measurement result helpers). Compiles
// MeasurementRunnable; no job runs it.
package unnamed;

public class CallbackUtils {
    public void sendBoolean(ResultCallback callback, boolean value) {
    }
}
