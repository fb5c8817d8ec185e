// Stand-in for a library internal (ConstraintLayout core WidgetGroup). Compiles ContainerNode; no
// job runs it.
package unnamed;

import java.util.ArrayList;

public class DependencyGroup {
    public final ArrayList widgets = new ArrayList();
}
