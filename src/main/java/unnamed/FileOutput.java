/*
 * FilterOutputStream over a FileOutputStream that also reports, through FileBacked, the File being
 * written. Writes pass straight to the wrapped stream.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;

public final class FileOutput extends FilterOutputStream implements FileBacked {
    public final File file;
    public final FileOutputStream stream;

    public FileOutput(FileOutputStream fileOutputStream, File file) {
        super(fileOutputStream);
        // The stream is also kept in its concrete type, beside the inherited out field.
        this.stream = fileOutputStream;
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
