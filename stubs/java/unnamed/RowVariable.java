// Stand-in for a library internal (ConstraintLayout core SolverVariable). Compiles LinearRow; no
// job runs it.
package unnamed;

public class RowVariable {
    public int id;
    public int kind;
    public int definitionId;
    public boolean isFinal;
    public float computedValue;

    public void removeFromRow(LinearRow row) {
    }
}
