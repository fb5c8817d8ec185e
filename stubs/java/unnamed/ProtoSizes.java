// Stand-in for a library internal (protobuf-lite CodedOutputStream size helpers). Compiles
// UnknownFieldSetLite; no job runs it.
package unnamed;

public final class ProtoSizes {
    public static int lengthDelimited(int length, int size, int tagSize, int total) {
        return total;
    }
}
