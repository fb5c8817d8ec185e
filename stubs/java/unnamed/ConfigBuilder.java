// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// ConfigMessage; no job runs it.
package unnamed;

public final class ConfigBuilder {
    public ConfigBuilder(ConfigMessage defaultInstance) {
    }
}
