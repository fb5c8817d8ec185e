// Stand-in for a library internal (Firebase datatransport context). Compiles the library branches
// of EventStoreTask; no job runs it.
package unnamed;

public class TransportContext {
    public String backendName;
    public Priority priority;
    public byte[] extras;
}
