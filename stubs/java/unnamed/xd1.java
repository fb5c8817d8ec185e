// Stand-in for a library internal (AppCompat menu builder callback). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

import android.view.MenuItem;

public interface xd1 {
    boolean m(ch1 menu, MenuItem menuItem);

    void u(ch1 menu);
}
