// Stand-in for a library internal (Tink AES-CTR-HMAC AEAD). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class CtrHmacAead {
    public static CtrHmacAead create(Object key) {
        return null;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        return null;
    }
}
