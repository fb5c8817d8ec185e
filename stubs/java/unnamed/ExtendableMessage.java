// Stand-in for a library internal (protobuf-lite default Parser). Compiles KmsAeadKeyProto; no
// job runs it.
package unnamed;

public final class ExtendableMessage implements ProtoParser {
    public ExtendableMessage(Object defaultInstance) {
    }
}
