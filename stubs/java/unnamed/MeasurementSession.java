// Stand-in for a library internal (Play-services measurement session). Compiles DelayedRunnable;
// no job runs it.
package unnamed;

public class MeasurementSession {
    public void recordElapsedTime(long elapsedRealtime) {
    }
}
