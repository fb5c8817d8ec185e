// Stand-in for a library internal (Play-services measurement: a delayed task). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public abstract class DelayedTaskBase {
    public DelayedTaskBase(TaskHandler handler) {
    }

    public abstract void runTask();
}
