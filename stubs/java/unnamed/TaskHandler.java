// Stand-in for a library internal (Play-services measurement task host). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

public class TaskHandler {
}
