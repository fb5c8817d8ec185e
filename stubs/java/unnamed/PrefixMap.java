// Stand-in for a library internal (Tink PrefixMap). Compiles MeasurementFlags; no job runs it.
package unnamed;

import java.util.Map;

public class PrefixMap {
    public PrefixMap(Map map) {
    }
}
