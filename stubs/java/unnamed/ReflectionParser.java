// Stand-in for a library internal (protobuf-lite default Parser). Compiles ProtoMessage,
// SettingsMessage, Value and KmsAeadKeyProto; no job runs it.
package unnamed;

public final class ReflectionParser implements MessageParser {
    public ReflectionParser(Object defaultInstance) {
    }
}
