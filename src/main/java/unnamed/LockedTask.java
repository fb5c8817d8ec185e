/*
 * Runnable that dispatches on kind. Only kind 13 does work: it turns FirebaseMessaging's blocking
 * token call into a Task through a TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * A runnable whose work is picked by kind. Kind 13 fetches the push registration token from
 * FirebaseMessaging (first) and completes the TaskCompletionSource (second) with it.
 */
public final class LockedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public LockedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                TaskCompletionSource source = (TaskCompletionSource) second;
                try {
                    // blockingGetToken waits for the token on the calling thread, so this runnable
                    // must not run on the main thread; the source's Task then completes with the
                    // token.
                    source.setResult(messaging.blockingGetToken());
                } catch (Exception e) {
                    // Any failure completes the Task exceptionally instead of escaping the
                    // runnable, so whoever waits on it always gets an outcome.
                    source.setException(e);
                }
                return;
            }
            default:
                return;
        }
    }
}
