// Stand-in for a library internal (WorkManager CancelWorkRunnable). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public class WorkCancelTask {
    public WorkDatabase workDatabase;
    public WorkProcessor processor;
    public List listeners;
}
