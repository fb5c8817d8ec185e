// Stand-in for a library internal (a request to deliver). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class LiveRequest {
}
