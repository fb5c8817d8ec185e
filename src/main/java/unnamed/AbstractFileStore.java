package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

import okio.Sink;
import okio.Source;

public abstract class AbstractFileStore implements Closeable {
    public static final DefaultFileSystem fileSystem;
    public static final ResourceLoader resourceLoader;

    static {
        DefaultFileSystem system;
        try {
            Class.forName("java.nio.file.Files");
            system = new NioFileSystem();
        } catch (ClassNotFoundException ignored) {
            system = new DefaultFileSystem();
        }
        fileSystem = system;

        // Reading the separator makes sure FilePath is initialized first
        final String separator = FilePath.SEPARATOR;
        final String tmpdir = System.getProperty("java.io.tmpdir");
        Objects.requireNonNull(tmpdir); 
        FilePaths.toPath(tmpdir);

        final ClassLoader cl = ResourceLoader.class.getClassLoader();
        Objects.requireNonNull(cl);
        resourceLoader = new ResourceLoader(cl);
    }

    @Override
    public void close() {
    }

    public abstract Source openSource(FilePath path);
    public abstract Sink openSink(FilePath path) throws IOException;
}
