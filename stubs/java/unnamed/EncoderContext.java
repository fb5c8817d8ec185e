// Stand-in for a library internal (Firebase encoders ObjectEncoderContext). Compiles
// LogEventEncoder; no job runs it.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    void add(FieldSpec field, Object value) throws IOException;
}
