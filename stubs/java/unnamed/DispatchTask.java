// Stand-in for a library internal (Play-services measurement service task). Compiles
// MeasurementRunnable; no job runs it.
package unnamed;

public final class DispatchTask implements Runnable {
    public DispatchTask(ServiceConnector connector, AppRequest request, ResultCallback callback, int kind) {
    }

    @Override
    public void run() {
    }
}
