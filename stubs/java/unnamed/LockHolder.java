// Stand-in for a library internal (a lock and its setup step). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class LockHolder {
    public final Object lock = new Object();

    public void prepare() {
    }
}
