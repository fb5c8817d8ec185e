// Stand-in for a library internal (AndroidX fragment FragmentManager.OpGenerator). Compiles
// IndexedApplier; no job runs it.
package unnamed;

import java.util.ArrayList;

public interface TransactionAction {
    boolean apply(ArrayList records, ArrayList isRecordPop);
}
