// Stand-in for a library internal (Play-services base: the pending results of a client).
// Compiles ApiCallRunner; no job runs it.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class PendingResultMap {
    public Map<BasePendingResult<?>, Boolean> pendingResults;
}
