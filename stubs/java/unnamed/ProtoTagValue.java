// Stand-in for a library internal (Firebase encoders Protobuf annotation value). Compiles
// LogEventEncoder; no job runs it.
package unnamed;

public final class ProtoTagValue extends MappedValue {
    public ProtoTagValue(int tag) {
    }
}
