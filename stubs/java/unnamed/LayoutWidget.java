// Stand-in for a library internal (ConstraintLayout core ConstraintWidget). Compiles ChainInfo and
// ContainerNode; no job runs it.
package unnamed;

public class LayoutWidget {
}
