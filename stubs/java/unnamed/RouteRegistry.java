// Stand-in for a library internal (Media3 audio routing registry). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class RouteRegistry {
    public RouteMonitor monitor;
}
