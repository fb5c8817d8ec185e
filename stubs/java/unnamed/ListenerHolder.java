// Stand-in for a library internal (Media3 EventDispatcher.ListenerAndHandler). Compiles
// MediaEventDispatcher; no job runs it.
package unnamed;

import android.os.Handler;

public class ListenerHolder {
    public Handler handler;
    public MediaEventListener listener;
}
