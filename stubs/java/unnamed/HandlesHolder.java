// Stand-in for a library internal (AndroidX lifecycle SavedStateHandlesVM). Compiles
// SavedStateHandlesHolder; no job runs it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HandlesHolder {
    public final Map<String, HandleEntry> handles = new LinkedHashMap<>();
}
