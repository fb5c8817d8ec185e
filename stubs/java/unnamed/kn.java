// Stand-in for a library internal (Glide ByteBuffer utilities). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class kn {
    /**
     * Writes nothing here, unlike Glide's ByteBufferUtil.toFile, which copies the buffer into the
     * file.
     */
    public static void d(ByteBuffer buffer, File file) throws IOException {
    }
}
