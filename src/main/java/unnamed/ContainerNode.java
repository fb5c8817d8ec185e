package unnamed;

import java.util.ArrayList;

public abstract class ContainerNode extends LayoutWidget {
    public int childCount = 0;
    public LayoutWidget[] children = new LayoutWidget[4];

    public final void addDependents(int i, DependencyGroup group, ArrayList list) {
        int index = 0;
        int count = this.childCount + 0;
        while (index < count) {
            LayoutWidget child = this.children[index];
            if (!group.widgets.contains(child)) {
                group.widgets.add(child);
            }
            index++;
        }
        for (int childIndex = 0; childIndex < this.childCount; childIndex++) {
            LayoutWidget child = this.children[childIndex];
            ViewFinder.findDependents(child, i, list, group);
        }
    }

    public void onReset() {
    }
}
