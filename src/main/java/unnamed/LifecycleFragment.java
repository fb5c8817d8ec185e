/*
 * An Android fragment that hosts components under string tags in a LifecycleRegistry and passes
 * its own callbacks on to them. The start, resume, stop and destroy overrides first call the
 * framework super method, then store a state number in the registry (2, 3, 4 and 5), then call the
 * matching method on every stored component. The saved bundle goes to the registry's restore on
 * create and to its save on save. Dump output and activity results are also passed to every
 * component after the fragment's own handling.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements ComponentHost {
    public static final WeakHashMap weakRegistry = new WeakHashMap<>();
    public final LifecycleRegistry lifecycleManager = new LifecycleRegistry();

    @Override
    public void putComponent(String tag, LifecycleComponent component) {
        lifecycleManager.register(tag, component);
    }

    @Override
    public LifecycleComponent getComponent(Class clazz, String tag) {
        // Class.cast throws ClassCastException if the stored component has another type, and
        // passes null through when get finds nothing for the tag.
        return (LifecycleComponent) clazz.cast(lifecycleManager.components.get(tag));
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the bundle is null on first creation and holds saved state
        // only after recreation.
        lifecycleManager.restore(savedInstanceState);
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        LifecycleRegistry lifecycleManager = this.lifecycleManager;
        // The state is written before components are notified, so a component that reads the
        // registry during its onDestroy already sees 5.
        lifecycleManager.state = 5;
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.onDestroy();
        }
    }

    @Override 
    public void onResume() {
        super.onResume();
        LifecycleRegistry lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 3;
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.onResume();
        }
    }

    @Override 
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleManager.save(outState);
    }

    @Override 
    public void onStart() {
        super.onStart();
        LifecycleRegistry lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 2;
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.onStart();
        }
    }

    @Override 
    public void onStop() {
        super.onStop();
        LifecycleRegistry lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 4;
        for (LifecycleComponent component : lifecycleManager.components.values()) {
            component.onStop();
        }
    }
}
