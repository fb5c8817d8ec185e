// Stand-in for a library internal (AndroidX core Insets). Compiles WindowInsetsBuilder; no job runs
// it.
package unnamed;

import android.graphics.Insets;

public class InsetsValue {
    public Insets toPlatformInsets() {
        return null;
    }
}
