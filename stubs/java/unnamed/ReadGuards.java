// Stand-in for a library internal (the failure a guarded read raises). Compiles GuardedInputStream;
// no job runs it.
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class ReadGuards {
    public static IOException failure(Iterator guards) {
        return new IOException("read while guarded: " + guards.next());
    }
}
