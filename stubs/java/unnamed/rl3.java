// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

import android.os.Bundle;

public class rl3 {
    public rl3(kn3 dispatcher, Bundle bundle, int kind) {
    }
}
