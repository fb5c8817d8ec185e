// Stand-in for a library internal (protobuf-lite GeneratedMessageLite). Compiles ProtoMessage,
// KmsAeadKeyProto; no job runs it.
package unnamed;

public class LiteMessageBase extends ProtoBase {
}
