// Stand-in for a library internal (Tink KeysetHandle.Entry). Compiles MeasurementFlags; no job
// runs it.
package unnamed;

public class KeyEntry {
    public TinkPrefix status;
    public Checks key;
    public int id;
}
