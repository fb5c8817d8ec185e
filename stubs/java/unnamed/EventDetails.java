// Stand-in for a library internal (Media3 event details). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public class EventDetails {
}
