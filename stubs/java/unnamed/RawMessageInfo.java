// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles the generated messages
// (ConfigMessage, SettingsMessage, SettingsMessage2, Value, ProtoMessage, KmsAeadKeyProto) and
// MeasurementFlags; no job runs it.
package unnamed;

public final class RawMessageInfo {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
