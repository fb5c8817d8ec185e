// Stand-in for a library internal (protobuf-lite ByteString). Compiles ConfigMessage; no job
// runs it.
package unnamed;

public class ByteString {
    public static final ByteString EMPTY = new ByteString();
}
