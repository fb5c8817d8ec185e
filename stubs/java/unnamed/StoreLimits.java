// Stand-in for a library internal (Firebase datatransport event store limits). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class StoreLimits {
    /**
     * Null in this stub.
     */
    public static final StoreLimits DEFAULT = null;

    public long maxStorageBytes;
    public int maxPayloadBytes;
}
