// Stand-in for a library internal (Media3 audio routing state). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class RouteState {
}
