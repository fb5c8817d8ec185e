/*
 * Builds OkHttp requests and enqueues them on one OkHttpClient shared by every instance. Each
 * request gets a bearer token from the package-named preferences when one is stored. Every call is
 * wrapped in an HttpCallback whose kind picks the handling: 11 for get and post answers to a
 * ResponseListener, 12 for downloads to a DownloadCallback. get, request and fetch are the same
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ixvavex.parentapp.labbaikenglishschool.R;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's HTTP client for the school's web API (website_url). Requests carry the parent's token
 * when one is stored, and every answer reaches its listener on the main thread.
 */
public final class ApiClient {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpClient sharedClient;

    public final Context context;
    public final String baseUrl;
    public final OkHttpClient httpClient;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context) {
        // The application context is kept, not the caller's, so a client held past a screen's life
        // does not hold that activity.
        this.context = context.getApplicationContext();
        this.baseUrl = context.getString(R.string.website_url);
        // Synchronized so that two threads building the first clients at once still end with a
        // single shared OkHttpClient and its one connection pool and thread pool.
        synchronized (ApiClient.class) {
            if (sharedClient == null) sharedClient = new OkHttpClient();
            this.httpClient = sharedClient;
        }
    }

    public void get(String url, ResponseListener listener) {
        send(newRequest(url).get().build(), new HttpCallback(11, this, listener));
    }

    public void request(String url, ResponseListener listener) {
        get(url, listener);
    }

    public void fetch(String url, ResponseListener listener) {
        get(url, listener);
    }

    /**
     * Posts json as the request body.
     */
    public void post(String url, String json, ResponseListener listener) {
        send(newRequest(url).post(RequestBody.create(json, JSON)).build(), new HttpCallback(11, this, listener));
    }

    /**
     * Saves the answer to url as a file under the app's cache, reporting progress as it goes.
     */
    public void download(String url, DownloadCallback callback) {
        send(newRequest(url).get().build(), new HttpCallback(12, this, callback));
    }

    public Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The token is read on every request, so signing in or out takes effect on the next call.
        // An empty token sends no Authorization header.
        String token = prefs.getString("token", "");
        if (!token.isEmpty()) builder.header("Authorization", "Bearer " + token);
        return builder;
    }

    private void send(Request request, Callback callback) {
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, not on the
        // caller's thread.
        httpClient.newCall(request).enqueue(callback);
    }
}
