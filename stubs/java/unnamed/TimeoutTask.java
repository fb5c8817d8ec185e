// Stand-in for Firebase Auth's token refresh task: a runnable posted on a handler.
package unnamed;

import android.os.Handler;

public final class TimeoutTask {
    public final Handler handler;
    public final Runnable runnable;

    public TimeoutTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }
}
