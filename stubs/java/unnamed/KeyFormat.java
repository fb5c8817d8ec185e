// Stand-in for a library internal (Tink key format). Compiles KmsAeadParams; no job runs it.
package unnamed;

public class KeyFormat {
    public KeyFormat(int kind) {
    }
}
