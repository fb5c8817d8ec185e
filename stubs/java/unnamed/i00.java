// Stand-in for a library internal (CoordinatorLayout layout params). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

import android.view.ViewGroup;

public class i00 extends ViewGroup.LayoutParams {
    public Object a;

    public i00(int width, int height) {
        super(width, height);
    }
}
