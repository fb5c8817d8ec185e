// Stand-in for a library internal (protobuf-lite ExtensionRegistryFactory). Compiles
// DefaultRegistryHolder; no job runs it.
package unnamed;

public final class RegistryLookup {
    public static final Class<?> registryClass = null;
}
