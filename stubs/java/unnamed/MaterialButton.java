// Stand-in for a library internal (Material 1.13 MaterialButton's width-change members, which the
// served Material lacks). Compiles AtomicIndexUpdater; no job runs it.
package unnamed;

import android.content.Context;

public class MaterialButton extends com.google.android.material.button.MaterialButton {
    public static int[] m0;
    public int d0;

    public MaterialButton(Context context) {
        super(context);
    }

    public void v() {
    }
}
