// Stand-in for a library internal (Play-services measurement flags). Compiles
// PrimaryStateSupplier; no job runs it.
package unnamed;

public class PrimaryState {
}
