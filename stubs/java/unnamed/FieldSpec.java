// Stand-in for a library internal (Firebase encoders FieldDescriptor). Compiles LogEventEncoder;
// no job runs it.
package unnamed;

import java.util.Map;

public final class FieldSpec {
    public FieldSpec(String name, Map properties) {
    }
}
