// Stand-in for a library internal (Media3 event dispatcher). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class EventSource {
    public int windowType;
}
