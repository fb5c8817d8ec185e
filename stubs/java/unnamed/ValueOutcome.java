// Stand-in for a library internal (WorkManager ConstraintsState). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ValueOutcome {
}
