// Stand-in for a library internal (protobuf-lite GeneratedMessageLite.Builder). Compiles Value;
// no job runs it.
package unnamed;

public final class ValueBuilder {
    public ValueBuilder(Value defaultInstance) {
    }
}
