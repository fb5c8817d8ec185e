// Stand-in for a library internal (Tink TinkBugException). Compiles AeadKeyTemplates; no job
// runs it.
package unnamed;

public class KeyTemplateException extends RuntimeException {
    public KeyTemplateException(int kind, Exception cause) {
        super(cause);
    }
}
