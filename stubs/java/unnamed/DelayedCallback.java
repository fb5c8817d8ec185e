// Stand-in for a library internal (Play-services measurement session timer). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public class DelayedCallback {
    public Object service;

    public void onTimerElapsed(long elapsedRealtime, boolean flag, boolean force) {
    }
}
