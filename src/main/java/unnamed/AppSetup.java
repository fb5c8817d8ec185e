package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Start-up of the Firebase services on a screen that has a network: the app handle, the stored
 * sign-in, and push messaging.
 */
public final class AppSetup {
    public static void initialize(Context context) {
        FirebaseAppContext.initializeApp(context);
    }

    /**
     * Loads the stored sign-in, so that the token refresher runs for a signed-in user.
     */
    public static void refresh(Context context) {
        FirebaseAuth.getInstance();
    }

    public static void setupNotifications(Context context) {
        // MAIN-HELPER: turn on push messaging (FirebaseMessaging stand-in)
    }
}
