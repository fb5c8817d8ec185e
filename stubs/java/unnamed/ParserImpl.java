// Stand-in for a library internal (protobuf-lite default Parser). Compiles ConfigMessage,
// SettingsMessage2; no job runs it.
package unnamed;

public final class ParserImpl implements MessageParser {
}
