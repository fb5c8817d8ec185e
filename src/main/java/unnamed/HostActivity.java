package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The app's name for FragmentActivity (its app users now name FragmentActivity itself).
 */
public class HostActivity extends FragmentActivity {
    // library role: the host whose broker takes delivery tasks (DispatchRunnable case 25)
    public CleanupBroker broker;
}
