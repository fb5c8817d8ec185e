// Stand-in for a library internal (a UUID constant). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import java.util.UUID;

public final class tn {
    public static final UUID a = null;
}
