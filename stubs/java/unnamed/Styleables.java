// Stand-in for a library internal (Material's R.styleable array for a size-change item). Compiles
// StateListParser; no job runs it.
package unnamed;

public final class Styleables {
    public static final int[] STATE_ITEM_ATTRS = new int[0];
}
