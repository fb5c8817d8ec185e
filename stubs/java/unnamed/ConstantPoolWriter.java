// Stand-in for a library internal (a sorted table split into ranges). Compiles RangeSet; no job
// runs it.
package unnamed;

public class ConstantPoolWriter {
    public static final EntryComparator DEFAULT_ORDER = null;
    public int[] offsets = new int[1];
    public Object[] entries = new Object[0];
}
