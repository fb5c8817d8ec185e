// Stand-in for a library internal (Media3 EventDispatcher.ListenerAndHandler, a holder of one
// listener). Compiles DispatchRunnable2 and MediaEventDispatcher; no job runs it.
package unnamed;

import android.os.Handler;

public class ListenerHolder {
    public Handler handler;
    public MediaEventListener listener;
}
