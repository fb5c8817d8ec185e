// Stand-in for a library internal (Okio ResourceFileSystem). Compiles AbstractFileStore; no job
// runs it.
package unnamed;

public class ResourceLoader {
    public ResourceLoader(ClassLoader classLoader) {
    }
}
