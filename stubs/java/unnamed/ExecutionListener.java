// Stand-in for a library internal (a WorkManager Scheduler). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ExecutionListener {
    void cancel(String id);
}
