// Stand-in for a library internal (unknown library type). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.content.Context;

public class vb0 {
    public vb0(Context context, int kind) {
    }
}
