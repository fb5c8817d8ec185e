// Stand-in for a library internal (Play-services measurement: the measurement host). Compiles
// MeasurementRunnable; no job runs it.
package unnamed;

public class MeasurementHost {
    public CallbackUtils callbackUtils;
    public Boolean enabledFlag;

    public ServiceConnector serviceConnector() {
        return null;
    }

    public static void requireInitialized(Object component) {
    }
}
