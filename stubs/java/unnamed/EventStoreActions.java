// Stand-in for a library internal (Firebase datatransport event store callbacks). Compiles the
// library branches of EventStoreTask; no job runs it.
package unnamed;

public interface EventStoreActions {
    void refreshActivity();

    Object storeEvent();
}
