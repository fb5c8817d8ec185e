// Stand-in for a library internal (Firebase datatransport dropped-event batch). Compiles the
// library branches of EventStoreTask; no job runs it.
package unnamed;

import java.util.List;

public class EventBatch {
    public static final int VERSION = 0;

    public EventBatch(String name, List events) {
    }
}
