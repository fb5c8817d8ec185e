// Stand-in for a library internal (kotlinx.coroutines HandlerDispatcherKt.asHandler). Compiles
// MainDispatcherHolder; no job runs it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
