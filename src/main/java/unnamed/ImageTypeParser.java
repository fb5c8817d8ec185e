package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each check comes in a stream form and a buffer form. The alpha and orientation checks take a
 * Glide ArrayPool for temporary arrays.
 */
public interface ImageTypeParser {
    ImageHeaderParser.ImageType getTypeStream(InputStream stream);

    ImageHeaderParser.ImageType getTypeBuffer(ByteBuffer buffer);

    boolean hasAlphaStream(InputStream stream, ArrayPool arrayPool) throws ImageParseException;

    boolean hasAlphaBuffer(ByteBuffer buffer, ArrayPool arrayPool) throws ImageParseException;

    int getOrientationStream(InputStream stream, ArrayPool arrayPool);

    int getOrientationBuffer(ByteBuffer buffer, ArrayPool arrayPool);
}
