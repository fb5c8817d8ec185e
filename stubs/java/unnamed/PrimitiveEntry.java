// Stand-in for a library internal (Tink AEAD with its key id). Compiles MeasurementFlags; no job
// runs it.
package unnamed;

public class PrimitiveEntry {
    public PrimitiveEntry(AeadPrimitive2 primitive, int id) {
    }
}
