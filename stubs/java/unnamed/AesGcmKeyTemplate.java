// Stand-in for a library internal (Tink AesGcmParameters). Compiles AeadKeyTemplates; no job
// runs it.
package unnamed;

public class AesGcmKeyTemplate {
    public static AuthPersistence builder() {
        return new AuthPersistence(0, false);
    }
}
