// Stand-in for a library internal (Play-services measurement flags). Compiles
// ExtraConfigFlagsSupplier; no job runs it.
package unnamed;

public class ExtraConfigFlags {
}
