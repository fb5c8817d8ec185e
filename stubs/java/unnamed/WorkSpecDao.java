// Stand-in for a library internal (WorkManager WorkSpecDao). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class WorkSpecDao {
    public Object __db;

    /**
     * Null; no database query.
     */
    public WorkState getState(String id) {
        return null;
    }
}
