// Stand-in for a library internal (Tink AES-CMAC block doubling). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class CmacMath {
    public static byte[] doubleBlock(byte[] block) {
        return null;
    }
}
