// Stand-in for a library internal (protobuf-lite Parser). Compiles KmsAeadKeyProto; no job runs
// it.
package unnamed;

public interface ProtoParser {
}
