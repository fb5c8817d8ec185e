/*
 * PendingResult with no GoogleApiClient behind it, whose failure result is always the Status fixed
 * at construction.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class FixedStatusResult extends BasePendingResult {
    public final Status status;

    public FixedStatusResult(Status status) {
        super((GoogleApiClient) null);
        this.status = status;
    }

    /**
     * The status argument is ignored; the stored Status, itself a Result, is returned instead.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return this.status;
    }
}
