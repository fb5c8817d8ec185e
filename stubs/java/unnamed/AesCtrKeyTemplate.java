// Stand-in for a library internal (Tink AesCtrParameters). Compiles AeadKeyTemplates; no job
// runs it.
package unnamed;

public class AesCtrKeyTemplate {
    public static AuthPersistence builder() {
        return new AuthPersistence(0, false);
    }
}
