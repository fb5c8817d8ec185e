// Stand-in for a library internal (WorkManager WorkerWrapper). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class WorkRunnerHandle {
}
