// Stand-in for a library internal (Tink initialization). Compiles KmsAeadParams; no job runs it.
package unnamed;

public final class CryptoInit {
    public static void ensureInitialized() {
    }
}
