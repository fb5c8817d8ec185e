// Stand-in for a library internal (Media3 MediaCodec adapter factory). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import java.io.IOException;

public interface c72 {
    re1 configureAndStart(e4 request) throws IOException;
}
