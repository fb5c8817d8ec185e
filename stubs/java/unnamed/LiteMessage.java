// Stand-in for a library internal (protobuf-lite GeneratedMessageLite). Compiles
// SettingsMessage, Value; no job runs it.
package unnamed;

public class LiteMessage extends ProtoBase {
}
