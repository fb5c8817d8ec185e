// Stand-in for a library internal (AndroidX activity EdgeToEdgeImpl). Compiles EdgeToEdgeImpl; no
// job runs it.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

public abstract class EdgeToEdgeBase {
    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
            Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }
}
