package unnamed;

import ixvavex.parentapp.school.activity.DialogActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class PluginLoaderUtil {
    public static void noop() {
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String apkPath) {
        return new DelegateLastClassLoader(apkPath, parent);
    }

    public static void showOverLockScreen(DialogActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnOnScreen(DialogActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
