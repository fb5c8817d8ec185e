// Stand-in for a library internal (Glide ByteBuffer media data source). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class et2 extends MediaDataSource {
    public et2(ByteBuffer buffer) {
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        return -1;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void close() {
    }
}
