// Stand-in for a library internal (Guava AbstractCatchingFuture). Compiles ApplyFunctionStep; no
// job runs it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FailureHandlerStep {
    public FailureHandlerStep(ListenableFuture source, Class exceptionType, Object fallback) {
    }

    public abstract void applySuccess(Object result);

    public abstract Object applyFailure(Object fallback, Throwable throwable);

    public void setResult(Object result) {
    }
}
