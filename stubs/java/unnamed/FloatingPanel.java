// Stand-in for a library internal (a Material floating panel). Compiles the library branches of
// LayoutChangeHandler; no job runs it.
package unnamed;

import android.view.View;

public class FloatingPanel {
    public View contentView;
    public View anchorView;
    public View bodyView;
    public AnchorDrawable anchorDrawable;
    public int layoutMode;
    public int widthMode;
    public int maxWidth;
    public int edgeInset;

    public int getMeasuredWidth() {
        return 0;
    }
}
