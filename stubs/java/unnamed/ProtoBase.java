// Stand-in for a library internal (protobuf-lite GeneratedMessageLite). Compiles the generated
// messages and the builders; no job runs it.
package unnamed;

public class ProtoBase {
    public Object dispatch(int method) {
        return null;
    }

    public Object dynamicMethod(int method) {
        return null;
    }

    public final Object createBuilder() {
        return dispatch(2);
    }

    public static void registerDefaultInstance(Class<?> type, Object instance) {
    }

    /**
     * Returns defaultInstance without reading data, unlike protobuf-lite, which parses the bytes
     * into a new message.
     */
    public static ProtoBase parsePartialFrom(ProtoBase defaultInstance, ByteString data, ExtensionRegistry registry)
            throws InvalidProtocolException {
        return defaultInstance;
    }
}
