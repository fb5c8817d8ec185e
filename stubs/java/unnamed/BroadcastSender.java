// Stand-in for a library internal (Play-services measurement broadcast helper). Compiles
// DelayedRunnable; no job runs it.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastSender {
    public static void send(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
