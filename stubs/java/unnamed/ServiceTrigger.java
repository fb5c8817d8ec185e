// Stand-in for a library internal (Play-services measurement trigger-URI broadcaster). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

import java.util.TreeSet;

public class ServiceTrigger {
    public TreeSet pendingPackages;
    public long lastTriggerTime;
    public MeasurementManager app;

    public UploadScheduler scheduler() {
        return null;
    }

    public Object clock() {
        return null;
    }

    public UploadLogger logger() {
        return null;
    }

    public void scheduleNext() {
    }
}
