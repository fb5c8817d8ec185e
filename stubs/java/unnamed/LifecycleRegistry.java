// Stand-in for a library internal (Play-services: a fragment's lifecycle callbacks). Compiles
// LifecycleFragment; no job runs it.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleRegistry {
    public final Map<String, LifecycleComponent> components = new HashMap<>();
    public int state;

    public void register(String tag, LifecycleComponent component) {
        components.put(tag, component);
    }

    /**
     * Both restore and save are empty, so no component state goes into or comes from the Bundle,
     * unlike Play-services, which passes it to each registered callback.
     */
    public void restore(Bundle state) {
    }

    public void save(Bundle state) {
    }
}
