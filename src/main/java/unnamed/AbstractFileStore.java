/*
 * Base for file stores that open okio sources and sinks for a Path. The close method does nothing.
 * The static block runs once per class load: it picks the file system, initializes okio Path with
 * the temp directory, and builds a shared ResourceLoader from ResourceLoader's class loader.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

import okio.Path;
import okio.Sink;
import okio.Source;

public abstract class AbstractFileStore implements Closeable {
    public static final DefaultFileSystem fileSystem;
    public static final ResourceLoader resourceLoader;

    static {
        DefaultFileSystem system;
        // NioFileSystem is used only when java.nio.file.Files can be loaded; on a runtime without
        // that class, the plain DefaultFileSystem is the fallback.
        try {
            Class.forName("java.nio.file.Files");
            system = new NioFileSystem();
        } catch (ClassNotFoundException ignored) {
            system = new DefaultFileSystem();
        }
        fileSystem = system;

        // Reading the separator makes sure Path is initialized first
        final String separator = Path.DIRECTORY_SEPARATOR;
        final String tmpdir = System.getProperty("java.io.tmpdir");
        // A missing java.io.tmpdir property throws here, which fails class initialization and
        // leaves both static fields unusable.
        Objects.requireNonNull(tmpdir); 
        Path.get(tmpdir);

        final ClassLoader cl = ResourceLoader.class.getClassLoader();
        Objects.requireNonNull(cl);
        resourceLoader = new ResourceLoader(cl);
    }

    @Override
    public void close() {
    }

    public abstract Source openSource(Path path);
    public abstract Sink openSink(Path path) throws IOException;
}
