// Stand-in for a library internal (HandlerCompat). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class e7 {
    /**
     * Null, not a Handler.
     */
    public static Handler b(Looper looper) {
        return null;
    }
}
