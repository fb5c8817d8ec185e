// Stand-in for a library internal (Firebase datatransport client metrics). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

import java.util.List;

public class LogSnapshot {
    public LogSnapshot(MetricsState window, List batches, BudgetWrapper globalMetrics,
            String appNamespace) {
    }
}
