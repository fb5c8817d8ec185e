// Stand-in for FirebaseApp (Firebase's app handle). Like Firebase's own init provider, its
// InitProvider, declared in the manifest, gives it the application context at start.
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class FirebaseAppContext {
    private static FirebaseAppContext instance;

    public final Context context;
    public final String apiKey;

    private FirebaseAppContext(Context context) {
        this.context = context.getApplicationContext();
        // Package name here; FirebaseApp reads the API key from its options.
        this.apiKey = context.getPackageName();
    }

    /** The app handle of the running application, made on first use. */
    public static synchronized FirebaseAppContext initializeApp(Context context) {
        // Replaces the instance when the application context differs; FirebaseApp's
        // initializeApp(Context) returns the existing default app instead.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new FirebaseAppContext(context);
        return instance;
    }

    public static synchronized FirebaseAppContext getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public static final class InitProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            initializeApp(getContext());
            return false;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
