// Stand-in for a library internal (Tink output prefix variant). Compiles AeadKeyTemplates; no
// job runs it.
package unnamed;

public class KeyPrefix {
    public static final KeyPrefix DEFAULT = new KeyPrefix();
}
