// Stand-in for a library internal (Media3 parsable byte array). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class ParsableBuffer {
    public byte[] data;

    /**
     * limit is ignored and data stays null, whereas Media3's ParsableByteArray allocates a byte
     * array of that length.
     */
    public ParsableBuffer(int limit) {
    }
}
