// Stand-in for a library internal (Glide GIF decoder). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import java.nio.ByteBuffer;

public class vv0 {
    public Data a_3;

    /** Stand-in for the decoder's data holder. */
    public static class Data {
        public ByteBuffer d;
    }
}
