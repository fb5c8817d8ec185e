// Stand-in for a library internal (protobuf-lite CodedOutputStreamWriter). Compiles
// UnknownFieldSetLite; no job runs it.
package unnamed;

public final class ProtoWriter {
    public Object output;
}
