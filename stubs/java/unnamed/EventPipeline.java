// Stand-in for a library internal (Firebase datatransport default scheduler). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class EventPipeline {
    public EventStore store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(TransportContext transportContext, int attempt, boolean force);
    }
}
