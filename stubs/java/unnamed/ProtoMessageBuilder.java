// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// ProtoMessage; no job runs it.
package unnamed;

public final class ProtoMessageBuilder {
    public ProtoMessageBuilder(ProtoMessage defaultInstance) {
    }
}
