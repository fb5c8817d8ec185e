/*
 * Adapts an ActionFunction to CallbackBase: accept throws NullPointerException on a null result
 * and otherwise passes it to the action.
 */
package unnamed;

import java.util.Objects;

public final class InvokeCallbackAdapter extends CallbackBase {
    public final ActionFunction action;

    public InvokeCallbackAdapter(ActionFunction actionFunction) {
        this.action = actionFunction;
    }

    @Override
    public final void accept(InvocationResult result) {
        Objects.requireNonNull(result);
        this.action.invoke(result);
    }
}
