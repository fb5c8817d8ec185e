// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// KmsAeadKeyProto; no job runs it.
package unnamed;

public final class KmsAeadKeyProtoBuilder {
    public KmsAeadKeyProtoBuilder(Object defaultInstance) {
    }
}
