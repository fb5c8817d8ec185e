// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles SettingsMessage; no
// job runs it.
package unnamed;

public final class SchemaInfo {
    public SchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
