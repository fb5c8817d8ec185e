// Stand-in for a library internal (a WorkManager WorkSpecDao query). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class WorkSpecQuery {
    public final String id;
    public final int kind;

    public WorkSpecQuery(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
