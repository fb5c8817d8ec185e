// Stand-in for a library internal (Media3 AudioCapabilities). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.List;

public final class HdmiAudioHelper {
    public static RouteLogger routeLogger;

    public static Object resolve(Context context, Intent intent, RouteSettings settings, AudioDeviceInfo device,
            List routes) {
        return null;
    }
}
