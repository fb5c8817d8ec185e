// Stand-in for a library internal (Media3 AudioAttributes). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class RouteSettings {
}
