// Stand-in for a library internal (AndroidX ViewCompat). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import java.util.WeakHashMap;

public final class xu2 {
    public static final WeakHashMap a = null;
}
