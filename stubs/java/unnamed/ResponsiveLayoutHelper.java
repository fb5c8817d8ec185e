// Stand-in for a library internal (a Material responsive layout helper). Compiles the library
// branches of LayoutChangeHandler; no job runs it.
package unnamed;

import android.view.View;

public class ResponsiveLayoutHelper {
    public View container;
    public View startView;
    public View primaryView;
    public View secondaryView;
    public View endView;
    public boolean compact;

    public static int widthWithMargins(View view) {
        return 0;
    }
}
