// Stand-in for a library internal (AndroidX core WindowInsetsCompat). Compiles DisplayCutoutInsets;
// no job runs it.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsWrapper {
    public static InsetsWrapper wrap(View view, WindowInsets insets) {
        return null;
    }
}
