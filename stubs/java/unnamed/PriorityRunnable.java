// Stand-in for a library internal (a Firebase thread factory). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import android.os.StrictMode;

public class PriorityRunnable {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
