// Stand-in for a library internal (Glide Reader.EndOfFileException). Compiles ByteBufferStream; no
// job runs it.
package unnamed;

import java.io.IOException;

public class EndOfBufferException extends IOException {
}
