// Stand-in for a library internal (Tink AES-CMAC PRF). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class CmacPrf {
    public byte[] compute(byte[] data, int outputLength) {
        return null;
    }
}
