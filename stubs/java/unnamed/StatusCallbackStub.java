// Stand-in for a library internal (Play-services IStatusCallback.Stub). Compiles
// TaskCompletionCallback; no job runs it.
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub {
    public StatusCallbackStub(int kind) {
    }

    public abstract void onFailure(Status status);
}
