// Stand-in for a library internal (AndroidX core Insets.Api29Impl). Compiles InsetsCompat; no job
// runs it.
package unnamed;

import android.graphics.Insets;

public final class InsetsFactory {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
