/*
 * All three entry points only force light mode through AppCompatDelegate. Repeated calls set the
 * same mode each time and change nothing further.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Runs before each screen's super.onCreate: the app draws its light theme only, so the night mode
 * is fixed before the theme is applied.
 */
public final class AppBootstrap {
    public static void prepare() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void initialize() {
        prepare();
    }

    public static void init() {
        prepare();
    }
}
