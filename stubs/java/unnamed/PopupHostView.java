// Stand-in for a library internal (a Material popup host). Compiles the library branches of
// LayoutChangeHandler; no job runs it.
package unnamed;

import android.widget.PopupWindow;

public class PopupHostView {
    public int margin;
    public PopupWindow popupWindow;

    public void updatePopup() {
    }

    public int getWidth() {
        return 0;
    }
}
