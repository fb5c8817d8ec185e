// Stand-in for a library internal (Okio Path.Companion). Compiles AbstractFileStore; no job runs
// it.
package unnamed;

public final class FilePaths {
    public static FilePath toPath(String path) {
        return new FilePath();
    }
}
