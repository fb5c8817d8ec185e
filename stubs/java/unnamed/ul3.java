// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

import android.os.Bundle;

public class ul3 {
    public ul3(kn3 dispatcher, String origin, String name, Bundle bundle, int kind) {
    }
}
