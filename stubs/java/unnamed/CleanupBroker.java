// Stand-in for a library internal (a task broker). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class CleanupBroker {
    public void submit(DeliveryTask task) {
    }
}
