// Stand-in for a library internal (Play-services measurement flag list). Compiles
// MeasurementFlags; no job runs it.
package unnamed;

import java.util.List;

public final class FlagRegistry {
    public static final List ALL = null;
}
