// Stand-in for a library internal (ConstraintLayout core LinearSystem). Compiles LinearRow; no job
// runs it.
package unnamed;

public class LinearSolver {
    public boolean hasEmptyRows;

    public RowVariable createErrorVariable(int strength) {
        return new RowVariable();
    }
}
