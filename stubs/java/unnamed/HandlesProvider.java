// Stand-in for a library internal (AndroidX lifecycle's lazy SavedStateHandlesVM factory). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public class HandlesProvider implements Function0 {
    public HandlesProvider(ViewModelStoreOwner owner, int kind) {
    }

    /**
     * Ignores owner; AndroidX reuses one per owner.
     */
    @Override
    public Object invoke() {
        return new HandlesHolder();
    }
}
