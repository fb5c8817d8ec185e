/*
 * Singleton Executor that runs each task on the Android main thread by posting it to a Handler
 * bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler;

    @Override
    public final void execute(final Runnable runnable) {
        // post queues the task and returns at once, even when called on the main thread, so the
        // runnable never runs inside execute.
        MainThreadExecutor.mainHandler.post(runnable);
    }
    private MainThreadExecutor() {
    }
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
