// Stand-in for a library internal (a monitored, locked task runner). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ExecutionGate {
    public Monitor monitor;
    public LockHolder lockHolder;

    public interface Monitor {
        void onEnter();
    }
}
