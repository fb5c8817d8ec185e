// Stand-in for a library internal (Tink PrimitiveConstructor). Compiles KmsAeadParams; no job
// runs it.
package unnamed;

public class ContainerConfig {
    public ContainerConfig(Class<?> keyClass, Class<?> primitiveClass) {
    }
}
