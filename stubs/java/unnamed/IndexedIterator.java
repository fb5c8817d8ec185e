// Stand-in for a library internal (an iterator over a RangeSet). Compiles RangeSet; no job runs it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields nothing whatever the set holds, because hasNext is always false and next always throws,
 * whereas a real iterator walks the set's contents.
 */
public class IndexedIterator implements Iterator {
    public IndexedIterator(RangeSet set, int kind) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
