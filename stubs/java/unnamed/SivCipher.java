// Stand-in for a library internal (Tink AES-SIV). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class SivCipher {
    public static final ThreadLocal localCipher = null;
    /**
     * Null in this stub, not the block a cipher would use.
     */
    public static final byte[] blockZero = null;
    public static final byte[] blockOne = null;

    public byte[] outputPrefix;
    public byte[] ctrKey;
    public CmacPrf cmac;

    /**
     * Key ignored; ctrKey and cmac stay null.
     */
    public SivCipher(byte[] key, byte[] outputPrefix) {
        this.outputPrefix = outputPrefix;
    }
}
