// Stand-in for a library internal (Play-services measurement broadcast options). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

import android.app.BroadcastOptions;

public final class BroadcastSupport {
    public static BroadcastOptions configure(BroadcastOptions options) {
        return options;
    }
}
