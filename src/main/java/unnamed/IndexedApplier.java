/*
 * Transaction action that pops a FragmentManagerCompat back stack at a fixed index, first letting
 * the primary fragment's child manager pop when the index is negative.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedApplier implements TransactionAction {
    public final FragmentManagerCompat owner;
    public final int index;

    public IndexedApplier(FragmentManagerCompat owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override // unnamed.TransactionAction
    public final boolean apply(ArrayList records, ArrayList recordFlags) {
        FragmentManagerCompat manager = this.owner;
        BaseFragment primaryFragment = manager.primaryFragment;
        int pos = this.index;
        boolean proceed = false;
        // proceed stays false only when a primary fragment exists, the index is negative and its
        // child manager actually popped; e.g. index -1 with a child entry to pop returns false
        // without touching records.
        if (primaryFragment == null || pos >= 0 || !primaryFragment.getChildFragmentManager().popBackStackImmediate(-1, 0)) {
            proceed = true;
        }
        // Otherwise the result is whatever popBackStackState reports, with the last argument fixed
        // at 1.
        return !proceed ? proceed : manager.popBackStackState(records, recordFlags, pos, 1);
    }
}
