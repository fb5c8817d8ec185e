// Stand-in for a library internal (Tink output prefix, key status). Compiles AeadKeyTemplates,
// MeasurementFlags and the library branches of MultiStateHolder; no job runs it.
package unnamed;

public class TinkPrefix {
    public static final TinkPrefix DEFAULT = new TinkPrefix(new byte[0]);
    public static final TinkPrefix ENABLED = new TinkPrefix(new byte[0]);

    public final byte[] bytes;

    public TinkPrefix(byte[] bytes) {
        this.bytes = bytes;
    }
}
