// Stand-in for a library internal (protobuf-lite ByteString.LiteralByteString). Compiles Value;
// no job runs it.
package unnamed;

public final class LiteralBytes extends ByteString {
    public static final LiteralBytes EMPTY = new LiteralBytes();
}
