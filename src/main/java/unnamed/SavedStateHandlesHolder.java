/*
 * Gathers saved state for a lazily created handles holder. performRestore merges earlier restored
 * state with the registry's bundle for the SavedStateHandlesProvider key, marks itself restored,
 * and then forces the lazy holder. toBundle combines that restored state with each handle's
 * non-empty bundle and clears the restored flag, so a later performRestore merges again. The
 * registry must be non-null at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateHandlesHolder implements BundleProvider
{
    public final LazyValue handlesLazy;
    public boolean restored;
    public Bundle restoredState;
    public final SavedStateRegistry registry;

    public SavedStateHandlesHolder(final SavedStateRegistry savedStateRegistry, final ViewModelStoreOwner viewModelStoreOwner) {
        Objects.requireNonNull(savedStateRegistry);
        this.registry = savedStateRegistry;
        this.handlesLazy = new LazyValue(new HandlesProvider(viewModelStoreOwner, 3));
    }

    @Override
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        final Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        // Handle bundles are written after the restored state, so a handle's key replaces any
        // same-named entry restored earlier.
        for (final Map.Entry<String, HandleEntry> entry : ((HandlesHolder)this.handlesLazy.getValue()).handles.entrySet()) {
            final String s = entry.getKey();
            final Bundle bundle2 = entry.getValue().provider.toBundle();
            // Handles whose provider returns Bundle.EMPTY are left out instead of being stored as
            // empty entries.
            if (!Intrinsics.areEqual(bundle2, Bundle.EMPTY)) {
                bundle.putBundle(s, bundle2);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (this.restored) {
            return;
        }
        // Consuming removes the entry from the registry, so it yields the saved bundle at most
        // once and null when nothing was saved.
        final Bundle consumeRestoredStateForKey = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        final Bundle restoredState = new Bundle();
        final Bundle restoredState2 = this.restoredState;
        if (restoredState2 != null) {
            restoredState.putAll(restoredState2);
        }
        if (consumeRestoredStateForKey != null) {
            // Registry values are merged last and override same-named keys kept from a previous
            // restore.
            restoredState.putAll(consumeRestoredStateForKey);
        }
        this.restoredState = restoredState;
        this.restored = true;
        // Creates the holder only after restoredState and the flag are set, so its creation sees
        // the merged state.
        this.handlesLazy.getValue();
    }
}
