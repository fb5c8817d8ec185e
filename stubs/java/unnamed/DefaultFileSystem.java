// Stand-in for a library internal (Okio JvmSystemFileSystem). Compiles AbstractFileStore; no job
// runs it.
package unnamed;

public class DefaultFileSystem {
}
