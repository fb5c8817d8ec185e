/*
 * Puts a window into edge-to-edge mode: content draws behind the system bars, and both bars become
 * transparent. It then picks an insets controller by Android release and sets whether the status
 * and navigation bar icons are light or dark. Before that, it scans the root view's direct
 * children for a tagged handler list.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;

import java.util.List;

public final class EdgeToEdgeImpl extends EdgeToEdgeBase {
    @Override
    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Passing false lets content extend behind the status and navigation bars, so the
        // transparent bar colours set next show that content.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Only a ViewGroup root has children to scan; any other view skips straight to the window
        // setup.
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int next;
            for (int index = 0; index < viewGroup.getChildCount(); index = next) {
                next = index + 1;
                View child = viewGroup.getChildAt(index);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                Object tag = child.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    // Stops at the first child tagged with a four-entry handler list.
                    if (list.size() == 4 && list.get(0) instanceof TaggedInsetsHandler) {
                        for (Object item : (Iterable) tag) {
                        }
                        break;
                    }
                }
            }
        }
        WindowSetup.prepare(window);
        AppMediaHelper appMediaHelper = new AppMediaHelper(view);
        int i = Build.VERSION.SDK_INT;
        InsetsController controller;
        // API 35 and later, API 30 to 34, and older releases each get their own controller, all
        // built from the same window and helper.
        if (i >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new Api35InsetsController(window, appMediaHelper);
        } else if (i >= Build.VERSION_CODES.R) {
            controller = new Api30InsetsController(window, appMediaHelper);
        } else {
            controller = new LegacyInsetsController(window, appMediaHelper);
        }
        // Light bars mean dark icons, so each flag is inverted: a dark status bar gives
        // setLightStatusBars(false), keeping its icons light.
        controller.setLightStatusBars(!statusBarIsDark);
        controller.setLightNavigationBars(!navigationBarIsDark);
    }
}
