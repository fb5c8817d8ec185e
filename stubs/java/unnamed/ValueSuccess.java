// Stand-in for a library internal (WorkManager ConstraintsState). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ValueSuccess implements ValueOutcome {
    public final Object value;

    public ValueSuccess(Object value) {
        this.value = value;
    }
}
