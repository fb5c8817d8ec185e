// Stand-in for a library internal (a value update function). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public interface ValueUpdater {
    Object apply(Object value);
}
