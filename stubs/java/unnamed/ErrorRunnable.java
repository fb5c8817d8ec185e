// Stand-in for a library internal (Media3 load error event). Compiles MediaEventDispatcher; no
// job runs it.
package unnamed;

import java.io.IOException;

public final class ErrorRunnable implements DispatchEvent {
    public ErrorRunnable(MediaEventDispatcher dispatcher, LoadSource source, LoadEventInfo info, IOException error,
            boolean wasCanceled) {
    }
}
