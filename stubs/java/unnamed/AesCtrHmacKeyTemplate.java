// Stand-in for a library internal (Tink AES-CTR-HMAC parameters). Compiles the library branches of
// MultiStateHolder, AeadKeyTemplates; no job runs it.
package unnamed;

public class AesCtrHmacKeyTemplate {
    public int aesKeySize;
    public int hmacKeySize;

    public static CtrHmacKeyBuilder builder() {
        return new CtrHmacKeyBuilder();
    }
}
