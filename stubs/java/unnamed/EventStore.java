// Stand-in for a library internal (Firebase datatransport SQLite event store). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import java.util.function.Supplier;

public class EventStore {
    public static final Encoding NO_ENCODING = null;

    public Clock clock;
    public Supplier appIdSupplier;
    public StoreLimits limits;

    public static Long findContextId(SQLiteDatabase database, TransportContext transportContext) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDroppedEvent(long count, DropReason reason, String transportName) {
    }

    /**
     * Returns null without calling the function; Firebase's store runs it in a transaction and
     * returns its result.
     */
    public Object runInTransaction(Applicable function) {
        return null;
    }

    public interface Clock {
        long nowMillis();
    }
}
