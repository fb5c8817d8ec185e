// Stand-in for a library internal (a Media3 listener event). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ScheduledAction {
    public final int kind;

    public ScheduledAction(int kind) {
        this.kind = kind;
    }
}
