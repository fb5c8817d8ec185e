// Stand-in for a library internal (AndroidX lifecycle's lazy SavedStateHandlesVM factory). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public class HandlesProvider implements ValueFactory {
    public HandlesProvider(ViewModelStoreOwner owner, int kind) {
    }

    @Override
    public Object invoke() {
        return new HandlesHolder();
    }
}
