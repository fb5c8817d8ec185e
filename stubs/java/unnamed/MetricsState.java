// Stand-in for a library internal (Firebase datatransport time window). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class MetricsState {
    public MetricsState(long startMs, long endMs) {
    }
}
