// Stand-in for a library internal (Firebase datatransport dropped-event count). Compiles the
// library branches of EventStoreTask; no job runs it.
package unnamed;

public class DroppedEvent {
    public DroppedEvent(long count, DropReason reason) {
    }
}
