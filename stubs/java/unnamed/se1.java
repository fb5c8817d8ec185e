// Stand-in for a library internal (AppCompat Toolbar menu callback wrapper; AndroidX soft keyboard
// controller before API 30). Compiles the library branches of MultiTypeHolder and AppMediaHelper; no
// job runs it.
package unnamed;

import android.view.View;

public class se1 {
    public Object b;

    public se1(View view, int kind) {
    }
}
