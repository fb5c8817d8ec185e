// Stand-in for a library internal (Play-services LifecycleFragment). Compiles LifecycleFragment;
// no job runs it.
package unnamed;

import android.app.Activity;

public interface ComponentHost {
    void putComponent(String tag, LifecycleComponent component);

    LifecycleComponent getComponent(Class type, String tag);

    Activity getHostActivity();
}
