// Stand-in for a library internal (a handler-backed queue). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import android.os.Handler;

public class ExecutorQueue {
    public Handler handler;

    public void post(Runnable action) {
    }
}
