// Stand-in for a library internal (protobuf-lite ByteString). Compiles UnknownFieldSetLite,
// SharedStorageInfo; no job runs it.
package unnamed;

public class SharedStorageSecret {
    public int size() {
        return 0;
    }
}
