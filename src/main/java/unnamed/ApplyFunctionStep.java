/*
 * Passes a successful result through unchanged and, on failure, gets the replacement value by
 * applying the FailureFunction it is handed to the throwable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ApplyFunctionStep extends FailureHandlerStep {

  public ApplyFunctionStep(ListenableFuture outer, Class throwableType, Object function) {
    super(outer, throwableType, function);
  }

  @Override
  public final void applySuccess(Object result) {
    setResult(result);
  }

  @Override
  public final Object applyFailure(Object sourceFailure, Throwable throwable) {
    return ((FailureFunction) sourceFailure).apply(throwable);
  }
}
