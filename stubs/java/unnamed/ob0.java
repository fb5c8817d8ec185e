// Stand-in for a library internal (AndroidX dialog fragment). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.app.Dialog;
import android.view.View;

public class ob0 {
    public boolean v0;
    public Dialog z0;

    public View S() {
        return null;
    }
}
