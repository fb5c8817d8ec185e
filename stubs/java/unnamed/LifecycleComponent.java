// Stand-in for a library internal (Play-services LifecycleCallback). Compiles LifecycleFragment;
// no job runs it.
package unnamed;

import android.content.Intent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface LifecycleComponent {
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();
}
