/*
 * Constraint widget that keeps its child widgets in a growable array, of which only the first
 * childCount slots are live.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public abstract class ContainerNode extends ConstraintWidget {
    public int childCount = 0;
    public ConstraintWidget[] children = new ConstraintWidget[4];

    /**
     * Adds every live child to group.widgets, skipping ones already present, and only then runs
     * ViewFinder.findDependents on each child, so all children are in the group before any search
     * starts.
     */
    public final void addDependents(int i, DependencyGroup group, ArrayList list) {
        int index = 0;
        int count = this.childCount;
        while (index < count) {
            ConstraintWidget child = this.children[index];
            if (!group.widgets.contains(child)) {
                group.widgets.add(child);
            }
            index++;
        }
        for (int childIndex = 0; childIndex < this.childCount; childIndex++) {
            ConstraintWidget child = this.children[childIndex];
            ViewFinder.findDependents(child, i, list, group);
        }
    }

    public void onReset() {
    }
}
