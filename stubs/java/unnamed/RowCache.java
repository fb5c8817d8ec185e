// Stand-in for a library internal (ConstraintLayout core Cache). Compiles LinearRow; no job runs
// it.
package unnamed;

public class RowCache {
}
