// Stand-in for a library internal (an entry order). Compiles RangeSet; no job runs it.
package unnamed;

public final class RangeOrder {
    public static final EntryComparator COMPARATOR = null;
}
