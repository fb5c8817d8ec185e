// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// KmsAeadKeyProto; no job runs it.
package unnamed;

public final class Logger0 {
    public Logger0(Object defaultInstance) {
    }
}
