// Stand-in for a library internal (Play-services measurement flags). Compiles
// ConfigFlagsSupplier; no job runs it.
package unnamed;

public class ConfigFlags {
}
