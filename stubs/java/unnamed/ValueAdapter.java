// Stand-in for a library internal (a WorkManager ConstraintController). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ValueAdapter {
    boolean accepts(Object value);

    Object current();
}
