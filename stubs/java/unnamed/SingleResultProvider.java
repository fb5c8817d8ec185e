// Stand-in for a library internal (Firebase components OptionalProvider). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class SingleResultProvider {
    public static final Object EMPTY = new Object();
    public Object result = EMPTY;
    public ResultCallback2 callback;
}
