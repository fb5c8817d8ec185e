// Stand-in for a library internal (AndroidX core DisplayCutoutCompat). Compiles
// DisplayCutoutInsets; no job runs it.
package unnamed;

import android.view.DisplayCutout;

public class CutoutWrapper {
    public CutoutWrapper(DisplayCutout cutout) {
    }
}
