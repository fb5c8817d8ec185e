/*
 * Keeps one signed-in user and per-user token entries in a private SharedPreferences file named
 * from the package, and separately updates the fees list screen when a request answers. Which role
 * an instance plays depends on its constructor: only the Context constructor opens preferences, so
 * loadUser, saveUser, saveToken and clear need that one, while onResponse and onError need the
 * five-argument constructor's activity and views. saveUser always writes the user entry before a
 * fresh token entry for the same uid.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Two roles. Firebase Auth's stored user: the signed-in user and its token response, in the
 * preferences file and keys Firebase uses. As a ResponseListener (kind 0) it receives the fees list
 * screen's answer and fills that screen.
 */
public final class AuthPersistence implements ResponseListener {
    /**
     * Key of the single user entry, stored as a JSON object with uid and anonymous.
     */
    public static final String USER_KEY = "com.google.firebase.auth.FIREBASE_USER";
    /**
     * Prefix only: the uid is appended, so a user with uid abc has the entry named by this prefix
     * followed by abc, one token entry per user.
     */
    public static final String TOKEN_KEY = "com.google.firebase.auth.GET_TOKEN_RESPONSE.";

    /**
     * Set only by the Context constructor; the other constructors leave it null, and the storage
     * methods cast it to SharedPreferences.
     */
    public final Object preferences;
    /**
     * Selects the listener role; none of the methods shown here reads it.
     */
    public int kind;
    /**
     * A ViewAllFeesActivity and a FeesViews in the listener role, cast again on every callback.
     */
    public Object activity;
    public Object views;
    /**
     * Passed through as Strings to populateFees, so they must hold Strings or the cast throws.
     */
    public Object studentId;
    public Object feesType;
    // library role: an AES-CTR-HMAC key builder (MultiStateHolder)
    public Object firstKey;
    public Object secondKey;
    public Object extra;
    public Object config;
    // library role: WorkManager's task executor source (ListenableState)
    public Object executor;
    // library roles: Tink's AES-GCM and AES-CTR parameter builders (AeadKeyTemplates), Tink's
    // serialization registry (RegistrySnapshot)
    public Object prefix;
    public Object handlers;
    public Object filters;
    public Object interceptors;
    public Object validators;

    public AuthPersistence(int kind, boolean unused) {
        this.preferences = null;
        this.kind = kind;
    }

    public Object build() {
        return null;
    }

    public void useDefaultIvSize() {
    }

    public void useDefaultTagSize() {
    }

    public void setKeySize(int size) {
    }

    public void setIvSize(int size) {
    }

    public AesGcmKeyTemplate buildGcm() {
        return new AesGcmKeyTemplate();
    }

    public AesCtrKeyTemplate buildCtr() {
        return new AesCtrKeyTemplate();
    }

    /**
     * Listener-role constructor; activity must be a ViewAllFeesActivity and views a FeesViews, or
     * either callback throws ClassCastException.
     */
    public AuthPersistence(int kind, Object activity, Object views, Object studentId, Object feesType) {
        this.preferences = null;
        this.kind = kind;
        this.activity = activity;
        this.views = views;
        this.studentId = studentId;
        this.feesType = feesType;
    }

    /**
     * MODE_PRIVATE keeps the file to this app; the name is the Firebase store prefix followed by
     * the package name.
     */
    public AuthPersistence(Context context) {
        this.preferences = context.getSharedPreferences(
                "com.google.firebase.auth.api.Store." + context.getPackageName(), Context.MODE_PRIVATE);
    }

    public AuthenticatorSelection loadUser() {
        // A missing key reads as the empty default, which returns null without parsing.
        String json = ((SharedPreferences) preferences).getString(USER_KEY, "");
        if (json.isEmpty()) return null;
        try {
            JSONObject user = new JSONObject(json);
            // uid is required, since getString throws without it and the catch then returns null;
            // anonymous defaults to true when absent.
            return new AuthenticatorSelection(user.getString("uid"), user.optBoolean("anonymous", true));
        } catch (Exception corrupt) {
            // Corrupt stored JSON reads as no user instead of failing the caller.
            return null;
        }
    }

    public void saveUser(AuthenticatorSelection user) {
        try {
            // Only uid and anonymous are written; a JSON error becomes an IllegalStateException,
            // so callers never see a checked exception.
            String json = new JSONObject().put("uid", user.userInfo.uid).put("anonymous", user.isAnonymous()).toString();
            ((SharedPreferences) preferences).edit().putString(USER_KEY, json).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Runs after the user entry is queued, so every save also replaces that uid's token entry
        // with a new one.
        saveToken(user);
    }

    /**
     * Stores a fresh token response for user, valid for an hour from now.
     */
    public void saveToken(AuthenticatorSelection user) {
        try {
            // The token is a random UUID and expires_at is an absolute epoch-millisecond time: at
            // a current time of 1,000,000 ms it becomes 1,000,000 plus TOKEN_LIFETIME_MS.
            String json = new JSONObject().put("access_token", UUID.randomUUID().toString())
                    .put("expires_at", System.currentTimeMillis() + TimeoutCallbacks.TOKEN_LIFETIME_MS).toString();
            ((SharedPreferences) preferences).edit().putString(TOKEN_KEY + user.userInfo.uid, json).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes the user entry only; entries under TOKEN_KEY plus a uid stay in the file.
     */
    public void clear() {
        ((SharedPreferences) preferences).edit().remove(USER_KEY).apply();
    }

    @Override
    public void onResponse(String response) {
        // The progress bar is hidden and the list shown before parsing, so if parsing fails,
        // onError hides the list again.
        ViewAllFeesActivity activity = (ViewAllFeesActivity) this.activity;
        FeesViews views = (FeesViews) this.views;
        ((ProgressBar) views.loadingProgressBar).setVisibility(View.GONE);
        ((RecyclerView) views.feesRecycler).setVisibility(View.VISIBLE);
        try {
            // Any exception from populateFees, such as malformed JSON, goes to onError with its
            // message.
            activity.populateFees(response, (String) studentId, (String) feesType, views);
        } catch (Exception e) {
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Ends loading with the list hidden and the no-result image shown, then reports the
        // message in a dialog titled with the error string.
        ViewAllFeesActivity activity = (ViewAllFeesActivity) this.activity;
        FeesViews views = (FeesViews) this.views;
        ((ProgressBar) views.loadingProgressBar).setVisibility(View.GONE);
        ((RecyclerView) views.feesRecycler).setVisibility(View.GONE);
        ((ImageView) views.noResultFoundImg).setVisibility(View.VISIBLE);
        AppUtils.showDialog(activity, activity.getString(R.string.error), message);
    }
}
