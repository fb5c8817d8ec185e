// Stand-in for a library internal (ConstraintLayout core ArrayLinkedVariables). Compiles LinearRow;
// no job runs it.
package unnamed;

public class RowVariables {
    public int head = -1;
    public int count;
    public float[] values = new float[0];
    public int[] nextIndices = new int[0];

    public RowVariables(LinearRow row, RowCache cache) {
    }

    public void put(RowVariable variable, float value) {
    }

    public void add(RowVariable variable, float value, boolean removeFromDefinition) {
    }

    /**
     * Always gives 0 in this stub, which stores nothing; ConstraintLayout returns the variable's
     * stored value.
     */
    public float get(RowVariable variable) {
        return 0;
    }

    public float remove(RowVariable variable, boolean removeFromDefinition) {
        return 0;
    }

    public int size() {
        return count;
    }

    public RowVariable variableAt(int index) {
        return null;
    }

    public float valueAt(int index) {
        return 0;
    }
}
