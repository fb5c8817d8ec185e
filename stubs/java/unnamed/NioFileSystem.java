// Stand-in for a library internal (Okio NioSystemFileSystem). Compiles AbstractFileStore; no job
// runs it.
package unnamed;

public class NioFileSystem extends DefaultFileSystem {
}
