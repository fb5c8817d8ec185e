/*
 * Exposes the support fragment manager and the lifecycle under shared names; lifecycleRegistry is
 * captured when the field initializer runs during construction.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * The app's activity base: an AppCompatActivity with the names the screens use for its fragment
 * manager and lifecycle.
 */
public class BaseActivity extends AppCompatActivity {
    public final Lifecycle lifecycleRegistry = getLifecycle();

    public final FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }
}
