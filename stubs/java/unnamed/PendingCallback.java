// Stand-in for a library internal (Play-services base BaseImplementation.ApiMethodImpl).
// Compiles ApiCallRunner; no job runs it.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingCallback extends BasePendingResult {
    public PendingCallback() {
        super((GoogleApiClient) null);
    }

    public abstract void run(ResultPayload payload) throws RemoteException;

    /**
     * Unlike the library's ApiMethodImpl, this skips the check that the given status is not a
     * success before setting it as the result.
     */
    public final void setFailedResult(Status status) {
        setResult(createFailedResult(status));
    }
}
