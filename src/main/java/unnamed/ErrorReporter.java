/*
 * Serves three uses, chosen by constructor and kind. The (Context, kind) constructor opens the
 * update store, so the preference getters and getApkFile work only on objects built that way. The
 * (kind, first, second) constructor leaves context and prefs null. onResponse and onError branch
 * on kind: 16 saves the update offer, and every other kind treats first as the chat screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AppUpdateActivity;
import ixvavex.parentapp.school.activity.ChatBotActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raises a binding failure, such as a required view missing from a layout (fail). As a
 * ResponseListener, kind 23 shows the chat bot's answer to one question (first = ChatBotActivity,
 * second = the question) in place of the typing message, and adds both to the conversation history.
 * Kind 16 is the app update's store (preferences parent_app_update): the stage, the offered
 * version, the install session and the downloaded APK; as a ResponseListener it saves the school's
 * latest version and opens the update screen when that is newer than this app.
 */
public final class ErrorReporter implements ResponseListener {
    public int kind;
    public Object first;
    public Object second;
    public Object context;
    public Object prefs;

    public ErrorReporter(Context context, int kind) {
        this.kind = kind;
        // The application context is kept rather than the caller's, and the update screen is later
        // started from it with FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("parent_app_update", Context.MODE_PRIVATE);
    }

    public ErrorReporter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static void fail(String message) {
        ErrorUtils.fail(message);
    }

    /** The stage, 1 DOWNLOADING to 6 COMPLETE; an offer starts READY. */
    public int getState() {
        // The stage is stored by name and mapped back to a number; a missing stage reads as READY.
        return UtilityFunctions.stageFromName(((SharedPreferences) prefs).getString("stage", "READY"));
    }

    /**
     * Stores the stage by name together with its message; apply writes in the background, but
     * later reads from the same preferences see the new values at once.
     */
    public void setState(int state, String message) {
        ((SharedPreferences) prefs).edit().putString("stage", UtilityFunctions.downloadStateName(state))
                .putString("message", message).apply();
    }

    /** The version code the school offers; 0 before the first answer. */
    public long getLatestVersion() {
        return ((SharedPreferences) prefs).getLong("latest", 0);
    }

    public long getAdvertisedVersion() {
        return getLatestVersion();
    }

    /**
     * If the package lookup fails, 0 is returned, so any offered version then counts as newer.
     */
    public long getCurrentVersion() {
        Context app = (Context) context;
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public long getInstalledVersion() {
        return getCurrentVersion();
    }

    /** The install session last created, or -1. */
    public int getSessionId() {
        return ((SharedPreferences) prefs).getInt("session", -1);
    }

    /** The installer's confirmation is registered under the session id. */
    public int getRequestCode() {
        // -1 when no session has been stored.
        return getSessionId();
    }

    /** Brings the open update screen forward with the installer's confirmation. */
    public Intent createResultIntent() {
        Context app = (Context) context;
        // SINGLE_TOP with CLEAR_TOP hands the intent to an existing update screen in the task
        // instead of stacking a new one.
        return new Intent(app, AppUpdateActivity.class).setAction(app.getPackageName() + ".APP_UPDATE_CONFIRM")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public Intent getInstallIntent() {
        return createResultIntent();
    }

    /** Named by the offered version, so an APK of an earlier offer is left over and removed. */
    public File getApkFile() {
        // For example, latest 57 gives cache/updates/update-57.apk; before any answer the name is
        // update-0.apk.
        return new File(new File(((Context) context).getCacheDir(), "updates"), "update-" + getLatestVersion() + ".apk");
    }

    /** Kind 16: the latest version's answer; a new version starts over from READY. */
    private void saveLatest(String response) throws JSONException {
        JSONObject latest = new JSONObject(response);
        long code = latest.getLong("version_code");
        SharedPreferences.Editor editor = ((SharedPreferences) prefs).edit();
        // The stage resets only when the code differs from the stored one, so repeating the same
        // offer keeps the progress made so far.
        if (code != getLatestVersion()) editor.putString("stage", "READY").putString("message", "");
        // commit writes before returning, so the offer is stored before the update screen is
        // started.
        editor.putLong("latest", code).putString("version_name", latest.optString("version_name"))
                .putBoolean("required", latest.optBoolean("required")).putString("url", latest.optString("url"))
                .commit();
        // Opens only for a strictly newer code: offered 57 with 56 installed opens the screen,
        // while 57 installed does not. It opens on every such answer, even when the stage was
        // kept.
        if (code > getCurrentVersion()) {
            ((Context) context).startActivity(new Intent((Context) context, AppUpdateActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    // library role: Firebase Messaging's bind to its service (RetryOnCodeContinuation)
    public static Task<Integer> bindToService(Context context, Intent intent, boolean retry) {
        return null;
    }

    @Override
    public void onResponse(String response) {
        // Kind 16 returns here and never reaches the chat code.
        if (kind == 16) {
            try {
                // A missing version_code throws before anything is stored.
                saveLatest(response);
            } catch (JSONException e) {
                // no version in the answer: nothing is offered
            }
            return;
        }
        ChatBotActivity activity = (ChatBotActivity) first;
        showAnswer(activity, response);
        // The history grows by one question-and-answer block per successful reply; errors are not
        // added.
        activity.conversationHistory = activity.conversationHistory + "User's question: " + second
                + "\nAnswer: " + response + "\n\n";
    }

    @Override
    public void onError(String message) {
        // Errors from the update check are ignored.
        if (kind == 16) return;
        ChatBotActivity activity = (ChatBotActivity) first;
        // An empty error message is replaced with the no-answer text.
        showAnswer(activity, message.isEmpty() ? activity.getString(R.string.chatbot_no_answer) : message);
    }

    private static void showAnswer(ChatBotActivity activity, String text) {
        // The last message is removed only if it is the bot's typing placeholder, matched by text,
        // so the answer takes its place; otherwise the answer is appended after it.
        int last = activity.messages.size() - 1;
        ChatMessage lastMessage = last < 0 ? null : (ChatMessage) activity.messages.get(last);
        if (lastMessage != null && lastMessage.fromBot
                && lastMessage.text.equals(activity.getString(R.string.chatbot_typing))) {
            activity.messages.remove(last);
            // Removal from the list comes first so the adapter sees the new size when notified.
            activity.adapter.notifyItemRemoved(last);
        }
        activity.addMessage(text, true);
    }
}
