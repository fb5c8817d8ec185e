// Stand-in for a library internal (Guava ImmutableList). Compiles the library branches of
// SequenceFactory, EventStoreTask; no job runs it.
package unnamed;

public class RouteLogger {
}
