// Stand-in for a library internal (Firebase datatransport persisted event). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class PersistedEvent {
    public PersistedEvent(long id, TransportContext transportContext, Object event) {
    }
}
