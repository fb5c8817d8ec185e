// Stand-in for a library internal (a delivery task). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class DeliveryTask {
    public final LiveRequest request;
    public final HostActivity host;

    public DeliveryTask(LiveRequest request, HostActivity host) {
        this.request = request;
        this.host = host;
    }
}
