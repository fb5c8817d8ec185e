// Stand-in for a library internal (an accumulated value and its queue). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ValueAccumulator {
    public Object value;
    public Object queue;
}
