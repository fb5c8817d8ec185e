// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// SettingsMessage2; no job runs it.
package unnamed;

public final class SettingsMessage2Builder {
    public SettingsMessage2Builder(SettingsMessage2 defaultInstance) {
    }
}
