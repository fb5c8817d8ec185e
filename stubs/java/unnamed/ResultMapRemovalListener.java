// Stand-in for a library internal (Play-services base zaab's status listener). Compiles
// ApiCallRunner; no job runs it.
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultMapRemovalListener implements PendingResult.StatusListener {
    public final PendingResultMap map;
    public final BasePendingResult result;

    public ResultMapRemovalListener(PendingResultMap map, BasePendingResult result) {
        this.map = map;
        this.result = result;
    }

    @Override
    public void onComplete(Status status) {
        map.pendingResults.remove(result);
    }
}
