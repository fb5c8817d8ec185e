// Stand-in for a library internal (Glide resource encoder for GIF drawables). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import java.io.File;

public interface gl0 {
    boolean writeGifData(Object resource, File file, zp1 options);

    int getImageType(zp1 options);
}
