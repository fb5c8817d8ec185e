// Stand-in for a library internal (window insets listener). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.view.View;

public interface t30 {
    vz2 x(View view, vz2 insets);
}
