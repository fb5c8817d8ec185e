// Stand-in for a library internal (Firebase datatransport storage metrics). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class ByteBudget {
    public ByteBudget(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    }
}
