/*
 * Reports the outcome of one API call through a wrapped PendingCallback. doExecute runs the
 * callback on the request's payload. A DeadObjectException marks the callback failed with status 8
 * and is rethrown. Any other RemoteException is marked failed with status 8 and swallowed. Runtime
 * exceptions go to onException, which builds a status 10 failure. setResultAndNotify records the
 * callback and a flag in a shared PendingResultMap and attaches a ResultMapRemovalListener built
 * from both.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner extends ApiCallBase {
    public final PendingCallback callback;

    public ApiCallRunner(PendingCallback pendingCallback) {
        super(1);
        this.callback = pendingCallback;
    }

    @Override
    public final void onFailure(Status status) {
        // An IllegalStateException thrown while reporting is only logged, so a failure report
        // never escapes to the caller.
        try {
            this.callback.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // String.valueOf turns a null message into "null", so the capacity hint never fails; an
        // IllegalArgumentException with message "bad" gives "IllegalArgumentException: bad".
        Status status = new Status(10, UtilityFunctions.appendThree(new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length()), simpleName, ": ", localizedMessage));
        try {
            this.callback.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void setResultAndNotify(PendingResultMap pendingResultMap, boolean resultFlag) {
        Map<BasePendingResult<?>, Boolean> map = pendingResultMap.pendingResults;
        BasePendingResult basePendingResult = this.callback;
        // A later call with the same callback replaces its flag, because map keys are the callback
        // instances.
        map.put(basePendingResult, Boolean.valueOf(resultFlag));
        basePendingResult.addStatusListener(new ResultMapRemovalListener(pendingResultMap, basePendingResult));
    }

    @Override
    public final void doExecute(ClientRequest request) throws DeadObjectException {
        try {
            final PendingCallback pendingCallback = this.callback;
            final ResultPayload resultPayload = request.payload;
            try {
                pendingCallback.run(resultPayload);
            } catch (DeadObjectException e) {
                pendingCallback.setFailedResult(new Status(8, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e2) {
                pendingCallback.setFailedResult(new Status(8, e2.getLocalizedMessage()));
            }
        } catch (RuntimeException e3) {
            onException(e3);
        }
    }
}
