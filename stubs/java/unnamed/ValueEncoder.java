// Stand-in for a library internal (Firebase encoders ObjectEncoder). Compiles LogEventEncoder;
// no job runs it.
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
