// Stand-in for a library internal (Media3 AudioCapabilitiesReceiver). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.List;

public class RouteMonitor {
    public Object routedDevice;
    public Object context;
    public Object settings;

    public List collectRoutes() {
        return null;
    }

    public void update(Object capabilities) {
    }
}
