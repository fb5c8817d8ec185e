// Stand-in for a library internal (AndroidX activity EdgeToEdgeImpl). Compiles EdgeToEdgeImpl; no
// job runs it.
package unnamed;

import android.view.View;
import android.view.Window;

public abstract class EdgeToEdgeBase {
    public void applyEdgeToEdge(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window,
            View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }
}
