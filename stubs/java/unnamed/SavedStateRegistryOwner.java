// Stand-in for a library internal (AndroidX savedstate SavedStateRegistry). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

import android.os.Bundle;

public interface SavedStateRegistryOwner {
    Bundle consumeRestoredStateForKey(String key);
}
