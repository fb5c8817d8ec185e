// Stand-in for a library internal (Glide Option.CacheKeyUpdater). Compiles ByteBufferStream; no job
// runs it.
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
