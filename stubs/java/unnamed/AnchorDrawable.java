// Stand-in for a library internal (Material badge drawable). Compiles the library branches of
// LayoutChangeHandler; no job runs it.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class AnchorDrawable {
    public void setBounds(Rect bounds) {
    }

    public void updateAnchor(View anchorView, Object parent) {
    }
}
