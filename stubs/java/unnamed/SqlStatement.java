// Stand-in for a library internal (SQLite statement). Compiles the library branches of
// UtilityFunctions; no job runs it.
package unnamed;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
}
