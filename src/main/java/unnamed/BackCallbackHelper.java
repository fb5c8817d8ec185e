/*
 * Holds at most one back callback at a time: registerCallback builds it from the listener and
 * registers it with the view's dispatcher only if none is held, and unregisterCallback removes it
 * and clears the field. A second register before an unregister is ignored, so the calls must
 * alternate for a new listener to take effect.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {

    public OnBackInvokedCallback backCallback;

    public OnBackInvokedCallback createCallback(BackCallbackListener listener) {
        Objects.requireNonNull(listener);
        return (OnBackInvokedCallback) listener::onBackPressed;
    }

    public void registerCallback(BackCallbackListener listener, View view, boolean highPriority) {
        if (this.backCallback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // Overlay priority lets this callback be invoked ahead of callbacks registered at
                // default priority.
                int priority = highPriority ?
                        OnBackInvokedDispatcher.PRIORITY_OVERLAY :
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT;
                this.backCallback = createCallback(listener);
                dispatcher.registerOnBackInvokedCallback(priority, backCallback);
            }
        }
    }

    public void unregisterCallback(View view) {
        if (this.backCallback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(this.backCallback);
                // The field is cleared only when a dispatcher was found, so a later register stays
                // blocked if the view had none.
                this.backCallback = null;
            }
        }
    }
}
