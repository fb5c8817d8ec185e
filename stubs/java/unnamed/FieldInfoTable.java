// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles ProtoMessage; no job
// runs it.
package unnamed;

public final class FieldInfoTable {
    public FieldInfoTable(Object defaultInstance, String info, Object[] objects) {
    }
}
