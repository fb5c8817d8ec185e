/*
 * Polls one URL through ApiClient and fans each answer or error out to the registered
 * ResponseListeners. The first listener added starts polling. Each answer schedules the next
 * request INTERVAL_MS later on the main-thread handler, so requests never overlap. When the last
 * listener leaves, pending runs are removed, and an answer still in flight schedules nothing more.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Asks the school's server for a driver's position every few seconds while anyone listens, and
 * hands each answer to the listeners on the main thread.
 */
public final class LocationTracker implements ResponseListener, Runnable {
    public static final long INTERVAL_MS = 5000L;

    public final ApiClient api;
    public final String url;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ResponseListener> listeners = new ArrayList<>();

    public LocationTracker(Context context, String url) {
        this.api = new ApiClient(context);
        this.url = url;
    }

    public void addListener(ResponseListener listener) {
        listeners.add(listener);
        // Only the first listener triggers a request; later ones join the cycle already running.
        if (listeners.size() == 1) run();
    }

    public void removeListener(ResponseListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) handler.removeCallbacks(this);
    }

    /**
     * One request; the next is asked for once this one is answered.
     */
    @Override
    public void run() {
        api.get(url, this);
    }

    @Override
    public void onResponse(String body) {
        // Iterating a copy lets a listener add or remove itself during the callback.
        for (ResponseListener listener : new ArrayList<>(listeners)) listener.onResponse(body);
        // The next poll is scheduled only if someone is still listening after delivery, e.g. after
        // the tracking screen unregistered itself inside its callback.
        if (!listeners.isEmpty()) handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void onError(String message) {
        for (ResponseListener listener : new ArrayList<>(listeners)) listener.onError(message);
        if (!listeners.isEmpty()) handler.postDelayed(this, INTERVAL_MS);
    }
}
