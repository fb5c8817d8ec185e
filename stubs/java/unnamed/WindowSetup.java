// Stand-in for a library internal (AndroidX core window helper). Compiles EdgeToEdgeImpl; no job
// runs it.
package unnamed;

import android.view.Window;

public final class WindowSetup {
    public static void prepare(Window window) {
    }
}
