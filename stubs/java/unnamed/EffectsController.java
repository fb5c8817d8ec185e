// Stand-in for a library internal (AndroidX fragment SpecialEffectsController). Compiles
// AttachStateListener; no job runs it.
package unnamed;

import android.view.ViewGroup;

public class EffectsController {
    public static EffectsController getOrCreate(ViewGroup container, Object fragmentManager) {
        return new EffectsController();
    }

    public void completeAll() {
    }
}
