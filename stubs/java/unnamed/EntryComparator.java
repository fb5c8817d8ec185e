// Stand-in for a library internal (an entry order). Compiles RangeSet; no job runs it.
package unnamed;

import java.util.Comparator;

public interface EntryComparator extends Comparator {
}
