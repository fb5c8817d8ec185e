// Stand-in for a library internal (Media3 MediaPeriodId). Compiles DispatchRunnable's and MediaEventDispatcher's library branches; no job runs it.
package unnamed;

public class ConfigHolder {
}
