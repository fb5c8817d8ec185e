package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each check comes in a stream form and a buffer form. The alpha and orientation checks take a
 * ByteArrayPool for temporary arrays.
 */
public interface ImageTypeParser {
    ImageHeaderParser.ImageType getTypeStream(InputStream stream);

    ImageHeaderParser.ImageType getTypeBuffer(ByteBuffer buffer);

    boolean hasAlphaStream(InputStream stream, ByteArrayPool arrayPool) throws ImageParseException;

    boolean hasAlphaBuffer(ByteBuffer buffer, ByteArrayPool arrayPool) throws ImageParseException;

    int getOrientationStream(InputStream stream, ByteArrayPool arrayPool);

    int getOrientationBuffer(ByteBuffer buffer, ByteArrayPool arrayPool);
}
