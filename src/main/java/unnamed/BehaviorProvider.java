/*
 * Lets an implementor hand out the CoordinatorLayout.Behavior it wants attached.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider {
    CoordinatorLayout.Behavior getBehavior();
}
