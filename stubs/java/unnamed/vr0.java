// Stand-in for a library internal (AndroidX fragment). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.content.Intent;

public class vr0 {
    public void x(int requestCode, int resultCode, Intent data) {
    }
}
