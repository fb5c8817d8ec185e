/*
 * Completes a TaskCompletionSource from a Status reported as a failure. TaskUtil sets a null
 * result when the status is a success and otherwise fails the task with an ApiException. Both
 * kinds currently take the same path.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCallback extends StatusCallbackStub {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public TaskCompletionCallback(int kind, TaskCompletionSource taskCompletionSource) {
        super(4);
        this.kind = kind;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Status status) {
        switch (this.kind) {
            case 0:
                TaskUtil.setResultOrApiException(status, null, this.completionSource);
                return;
            default:
                TaskUtil.setResultOrApiException(status, null, this.completionSource);
                return;
        }
    }
}
