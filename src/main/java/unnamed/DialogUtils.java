/*
 * Static entry point for message dialogs; it has no instances and hands every call to
 * AppUtils.showAlert.
 */
package unnamed;

import android.app.Activity;

/**
 * Message dialogs shown by the document screens (admit cards, marksheets): a title, a message and
 * an OK button.
 */
public final class DialogUtils {
    /**
     * Private, so the class is reached only through its static method.
     */
    private DialogUtils() {
    }

    /**
     * Shows title and message in a dialog with an OK button; nothing is shown once the activity is
     * finishing.
     */
    public static void showMessage(Activity activity, String title, String message) {
        AppUtils.showAlert(activity, title, message);
    }
}
