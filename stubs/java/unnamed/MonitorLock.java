// Stand-in for a library internal (a monitor object). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class MonitorLock {
}
