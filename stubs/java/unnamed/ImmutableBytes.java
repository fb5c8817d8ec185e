// Stand-in for a library internal (protobuf-lite ByteString). Compiles Value; no job runs it.
package unnamed;

public class ImmutableBytes {
}
