// Stand-in for a library internal (a holder of one listener). Compiles DispatchRunnable2; no job
// runs it.
package unnamed;

public class ListenerHolder {
    public Object listener;
}
