// Stand-in for a library internal (Kotlin Sequence over an iterator). Compiles
// MainDispatcherHolder; no job runs it.
package unnamed;

import java.util.Iterator;

public class IteratorSequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator, int kind) {
        this.iterator = iterator;
    }
}
