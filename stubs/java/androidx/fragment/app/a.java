// Stand-in for a library internal (AndroidX fragment FragmentStateManager, under the code's short
// name). Compiles AttachStateListener; no job runs it.
package androidx.fragment.app;

import unnamed.BaseFragment;

public class a {
    public BaseFragment c;

    public void k() {
    }
}
