// Stand-in for a library internal (Tink Bytes). Compiles the library branches of MultiStateHolder;
// no job runs it.
package unnamed;

public class ByteSequence {
    public static ByteSequence copyOf(byte[] data) {
        return null;
    }

    public byte[] toByteArray() {
        return null;
    }
}
