// Stand-in for a library internal (Play-services measurement component). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public class MeasurementService {
    public Object app;

    public void verifyState() {
    }
}
