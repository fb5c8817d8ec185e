// Stand-in for a library internal (Tink KeyTemplate). Compiles KmsAeadParams; no job runs it.
package unnamed;

public class KeyTemplate {
    public KeyTemplate(String typeUrl, int outputPrefix) {
    }
}
