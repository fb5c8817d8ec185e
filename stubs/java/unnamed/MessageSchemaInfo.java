// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles Value; no job runs
// it.
package unnamed;

public final class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
