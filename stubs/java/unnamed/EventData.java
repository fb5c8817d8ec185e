// Stand-in for a library internal (a Media3 event). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class EventData {
}
