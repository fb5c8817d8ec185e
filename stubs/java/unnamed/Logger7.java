// Stand-in for a library internal (protobuf-lite RawMessageInfo). Compiles KmsAeadKeyProto; no
// job runs it.
package unnamed;

public final class Logger7 {
    public Logger7(Object defaultInstance, String info, Object[] objects) {
    }
}
