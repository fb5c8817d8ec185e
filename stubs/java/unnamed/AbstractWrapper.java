// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles
// CallbackWrapper, ObjectWrapper, OfDelegate; no job runs it.
package unnamed;

public class AbstractWrapper {
    public AbstractWrapper(ProtoBase defaultInstance) {
    }
}
