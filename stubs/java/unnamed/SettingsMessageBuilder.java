// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// SettingsMessage; no job runs it.
package unnamed;

public final class SettingsMessageBuilder {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
    }
}
