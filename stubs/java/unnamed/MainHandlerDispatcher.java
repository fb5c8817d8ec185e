// Stand-in for a library internal (kotlinx.coroutines HandlerContext). Compiles
// MainDispatcherHolder; no job runs it.
package unnamed;

import android.os.Handler;

public class MainHandlerDispatcher {
    public MainHandlerDispatcher(Handler handler, boolean immediate) {
    }
}
