// Stand-in for a library internal (Tink output prefix, key status). Compiles AeadKeyTemplates,
// MeasurementFlags and the library branches of MultiStateHolder; no job runs it.
package unnamed;

public class TinkPrefix {
    public static final TinkPrefix DEFAULT = new TinkPrefix();
    public static final TinkPrefix ENABLED = new TinkPrefix();
}
