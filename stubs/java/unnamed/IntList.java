// Stand-in for a library internal (an immutable int array). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class IntList {
    public static final IntList EMPTY = null;

    public int length;
    public int[] values;

    public IntList(int[] values) {
        this.values = values;
    }
}
