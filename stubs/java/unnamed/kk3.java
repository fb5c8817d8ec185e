// Stand-in for a library internal (Play-services measurement-api's result receiver). Compiles
// AnalyticsProxy; no job runs it.
package unnamed;

import android.os.Bundle;

public class kk3 {
    public Bundle b(long timeoutMs) {
        return null;
    }

    public static Object c(Bundle bundle, Class type) {
        return null;
    }
}
