// Stand-in for a library internal (Play-services measurement: the service connector). Compiles
// MeasurementRunnable; no job runs it.
package unnamed;

public class ServiceConnector {
    public void checkThread() {
    }

    public void checkReady() {
    }

    public AppRequest createRequest(boolean flag) {
        return null;
    }

    public void post(Runnable task) {
    }
}
