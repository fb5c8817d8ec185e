// Stand-in for a library internal (WorkManager Processor). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class WorkProcessor {
    public static String TAG;
    public final Object lock = new Object();
    public final Set cancelledIds = new HashSet();

    /**
     * Always null; WorkManager returns the removed worker.
     */
    public WorkRunnerHandle removeWorker(String id) {
        return null;
    }

    public static void interrupt(String id, WorkRunnerHandle handle, int reason) {
    }
}
