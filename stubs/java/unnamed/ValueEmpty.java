// Stand-in for a library internal (WorkManager ConstraintsState). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public final class ValueEmpty implements ValueOutcome {
    public static final ValueEmpty INSTANCE = new ValueEmpty();
}
