// Stand-in for a library internal (AndroidX activity result). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.content.Intent;

public class k4 {
    public int a;
    public Intent b;
}
