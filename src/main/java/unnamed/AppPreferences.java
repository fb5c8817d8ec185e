package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two roles. Built from a Context, it is the app's preferences file, named after the package, with
 * an editor. Built with a kind, it is a listener for an ApiClient answer, and first and second
 * carry what it needs.
 */
public final class AppPreferences implements ResponseListener {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final int kind;
    public final Object first;
    public final Object second;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        this.kind = -1;
        this.first = null;
        this.second = null;
    }

    public AppPreferences(int kind, Object first, Object second) {
        this.preferences = null;
        this.editor = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResponse(String response) {
        // STORE-HELPER: kind 25 (StoreFragment's children answer)
    }

    @Override
    public void onError(String message) {
        // STORE-HELPER: kind 25
    }
}
