// Stand-in for a library internal (WorkManager DependencyDao). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.List;

public interface DependencyDao {
    List getDependentWorkIds(String id);
}
