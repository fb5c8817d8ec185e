// Stand-in for a library internal (Okio Path). Compiles AbstractFileStore; no job runs it.
package unnamed;

import java.io.File;

public class FilePath {
    public static final String SEPARATOR = File.separator;
}
