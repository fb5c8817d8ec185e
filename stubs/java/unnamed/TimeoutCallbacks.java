// Stand-in for Firebase Auth's token refresher: renews the signed-in user's stored token an hour
// after it was issued, until cancelled.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

public final class TimeoutCallbacks {
    public static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;
    public final TimeoutTask task;

    public TimeoutCallbacks(FirebaseAuth auth) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable[] refresh = new Runnable[1];
        refresh[0] = () -> {
            if (auth.f == null) return;
            auth.n.saveToken(auth.f);
            handler.postDelayed(refresh[0], TOKEN_LIFETIME_MS);
        };
        task = new TimeoutTask(handler, refresh[0]);
        handler.postDelayed(refresh[0], TOKEN_LIFETIME_MS);
    }

    public void cancel() {
        task.handler.removeCallbacks(task.runnable);
    }
}
