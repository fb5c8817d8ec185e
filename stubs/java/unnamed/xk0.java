// Stand-in for a library internal (Glide video decoder media initializer). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface xk0 {
    void setRetrieverData(MediaMetadataRetriever retriever, Object data);

    void setExtractorData(MediaExtractor extractor, Object data) throws IOException;
}
