/*
 * Caches the dialog's behavior in a field that stays null until ensureBehavior runs, so callers
 * must call ensureBehavior before they read behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The store's cart sheet: a Material bottom sheet dialog whose behavior the store reads once
 * ensureBehavior has fetched it.
 */
public final class CartBottomSheet extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> behavior;

    public CartBottomSheet(Context context) {
        super(context);
    }

    public final void ensureBehavior() {
        behavior = getBehavior();
    }
}
