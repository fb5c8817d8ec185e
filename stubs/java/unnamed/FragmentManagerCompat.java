// Stand-in for a library internal (AndroidX fragment FragmentManager). Compiles IndexedApplier; no
// job runs it.
package unnamed;

import java.util.ArrayList;

public class FragmentManagerCompat {
    public BaseFragment primaryFragment;

    public boolean popBackStackState(ArrayList records, ArrayList isRecordPop, int id, int flags) {
        return false;
    }
}
