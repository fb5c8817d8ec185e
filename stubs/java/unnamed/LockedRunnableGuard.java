// Stand-in for a library internal (WorkManager SerialExecutor). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface LockedRunnableGuard {
    void scheduleNext();
}
