/*
 * Start-up calls. initialize gets the Firebase app. refresh starts two background fetches through
 * ApiClient. setupNotifications turns on Firebase Messaging auto-init for the same app handle.
 * refresh returns at once, and its answers arrive later at PromptLoadCallback (kind 15) and
 * ErrorReporter (kind 16).
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;

/**
 * Start-up on a screen that has a network: the Firebase app handle, the stored sign-in, push
 * messaging, the chat bot's prompt, and the school's latest app version (a newer one is offered).
 */
public final class AppSetup {
    public static void initialize(Context context) {
        FirebaseAppContext.initializeApp(context);
    }

    /**
     * Loads the stored sign-in, so that the token refresher runs for a signed-in user, and fetches
     * the chat bot's prompt from the school into files/chatbot_prompt.json, and the school's latest
     * app version into the update store, which offers a newer one.
     */
    public static void refresh(Context context) {
        // Called only to create the auth instance; the returned object is not kept.
        FirebaseAuth.getInstance();
        ApiClient api = new ApiClient(context);
        api.get(api.baseUrl + "/api/parent/get/chatbot/get-chatbot-prompt.php",
                new PromptLoadCallback(new File(context.getFilesDir(), "chatbot_prompt.json"), 15));
        api.get(api.baseUrl + "/api/parent/get/app/get-latest-version.php", new ErrorReporter(context, 16));
    }

    public static void setupNotifications(Context context) {
        FirebaseMessaging.getInstance(FirebaseAppContext.initializeApp(context)).setAutoInitEnabled(true);
    }
}
