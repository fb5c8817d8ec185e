// Stand-in for a library internal (Tink primitive constructor). Compiles MeasurementFlags; no
// job runs it.
package unnamed;

public class KeyPrimitiveFactory {
    public KeyPrimitiveFactory(int kind) {
    }

    /**
     * Returns null for every entry, whereas Tink builds a primitive from the entry's key.
     */
    public Object create(KeyEntry entry) {
        return null;
    }
}
