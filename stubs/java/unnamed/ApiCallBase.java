// Stand-in for a library internal (Play-services base: an API call). Compiles ApiCallRunner; no
// job runs it.
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallBase {
    public ApiCallBase(int type) {
    }

    public abstract void onFailure(Status status);

    public abstract void onException(Exception exception);

    public abstract void setResultAndNotify(PendingResultMap pendingResultMap, boolean resultFlag);

    public abstract void doExecute(ClientRequest request) throws DeadObjectException;
}
