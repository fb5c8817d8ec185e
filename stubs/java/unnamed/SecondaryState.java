// Stand-in for a library internal (Play-services measurement flags). Compiles
// SecondaryStateSupplier; no job runs it.
package unnamed;

public class SecondaryState {
}
