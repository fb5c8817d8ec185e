// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles ConfigMessage,
// SettingsMessage2; no job runs it.
package unnamed;

public final class RawMessageInfo {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
