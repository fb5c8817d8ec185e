// Stand-in for a library internal (Tink PrimitiveWrapper registration). Compiles WireTypeTag; no
// job runs it.
package unnamed;

public class PrimitiveMapping {
    public PrimitiveMapping(Class<?> keyClass, Class<?> primitiveClass) {
    }
}
