// Stand-in for a library internal (Firebase datatransport encoded payload). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class EncodedPayload {
    public Encoding encoding;
    public byte[] bytes;

    /**
     * Accepts nulls; datatransport rejects them.
     */
    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
