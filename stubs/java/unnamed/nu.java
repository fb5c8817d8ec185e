// Stand-in for a library internal (FCM notification intent result). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.content.Intent;

public class nu {
    public nu(Intent intent) {
    }
}
