// Stand-in for a library internal (a stream that knows its file). Compiles FileOutput; no job runs
// it.
package unnamed;

import java.io.File;

public interface FileBacked {
    File getFile();
}
