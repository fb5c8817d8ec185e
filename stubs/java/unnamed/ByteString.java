// Stand-in for a library internal (protobuf-lite ByteString). Compiles the generated messages,
// UnknownFieldSetLite and SharedStorageInfo; no job runs it.
package unnamed;

public class ByteString {
    public static final ByteString EMPTY = new ByteString();

    public int size() {
        return 0;
    }
}
