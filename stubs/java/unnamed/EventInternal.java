// Stand-in for a library internal (Firebase datatransport event). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

import java.util.Map;

public class EventInternal {
    public EncodedPayload payload;
    public String transportName;
    public long timestampMillis;
    public long uptimeMillis;
    public Integer code;
    public Map<String, String> metadata;
}
