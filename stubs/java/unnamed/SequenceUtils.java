// Stand-in for a library internal (Kotlin Sequence.toList). Compiles MainDispatcherHolder; no job
// runs it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceUtils {
    public static List toList(OnceSequence sequence) {
        List list = new ArrayList();
        sequence.sequence.iterator.forEachRemaining(list::add);
        return list;
    }
}
