package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Firebase Auth's stored user: the signed-in user and its token response, in the preferences file
 * and keys Firebase uses.
 */
public final class AuthPersistence {
    public static final String USER_KEY = "com.google.firebase.auth.FIREBASE_USER";
    public static final String TOKEN_KEY = "com.google.firebase.auth.GET_TOKEN_RESPONSE.";

    public final Object preferences;

    public AuthPersistence(Context context) {
        this.preferences = context.getSharedPreferences(
                "com.google.firebase.auth.api.Store." + context.getPackageName(), Context.MODE_PRIVATE);
    }

    public AuthenticatorSelection loadUser() {
        String json = ((SharedPreferences) preferences).getString(USER_KEY, "");
        if (json.isEmpty()) return null;
        try {
            JSONObject user = new JSONObject(json);
            return new AuthenticatorSelection(user.getString("uid"), user.optBoolean("anonymous", true));
        } catch (Exception corrupt) {
            return null;
        }
    }

    public void saveUser(AuthenticatorSelection user) {
        try {
            String json = new JSONObject().put("uid", user.userInfo.uid).put("anonymous", user.isAnonymous()).toString();
            ((SharedPreferences) preferences).edit().putString(USER_KEY, json).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        saveToken(user);
    }

    /**
     * Stores a fresh token response for user, valid for an hour from now.
     */
    public void saveToken(AuthenticatorSelection user) {
        try {
            String json = new JSONObject().put("access_token", UUID.randomUUID().toString())
                    .put("expires_at", System.currentTimeMillis() + TimeoutCallbacks.TOKEN_LIFETIME_MS).toString();
            ((SharedPreferences) preferences).edit().putString(TOKEN_KEY + user.userInfo.uid, json).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void clear() {
        ((SharedPreferences) preferences).edit().remove(USER_KEY).apply();
    }
}
