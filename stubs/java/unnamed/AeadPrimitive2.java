// Stand-in for a library internal (Tink Aead). Compiles KmsAeadParams, WireTypeTag,
// MeasurementFlags; no job runs it.
package unnamed;

public interface AeadPrimitive2 {
}
