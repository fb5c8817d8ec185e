// Stand-in for a library internal (WorkManager WorkInfo.State). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public enum WorkState {
    SUCCEEDED,
    FAILED
}
