/*
 * Wraps a target and kind through ObjectWrapper and adds a View field that the constructor leaves
 * unset.
 */
package unnamed;

import android.view.View;

public final class ViewTarget extends ObjectWrapper {
    public View view;

    public ViewTarget(Object target, int kind) {
        super(target, kind);
    }
}
