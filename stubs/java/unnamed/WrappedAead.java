// Stand-in for a library internal (Tink AeadWrapper's wrapped AEAD). Compiles MeasurementFlags;
// no job runs it.
package unnamed;

public class WrappedAead implements AeadPrimitive2 {
    public WrappedAead(PrimitiveEntry primary, PrefixMap entries) {
    }
}
