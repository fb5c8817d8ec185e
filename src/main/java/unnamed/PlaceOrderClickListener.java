/*
 * Wraps a ClickDispatcher built from the same four arguments and forwards every click to it, so
 * its targets and kind are fixed when the button is wired.
 */
package unnamed;

import android.view.View;

/**
 * The cart sheet's Place order button; ClickDispatcher's kind 5 sends the order.
 */
public final class PlaceOrderClickListener implements View.OnClickListener {
    public final ClickDispatcher dispatcher;

    public PlaceOrderClickListener(Object fragment, Object sheetViews, Object sheet, int kind) {
        this.dispatcher = new ClickDispatcher(fragment, sheetViews, sheet, kind);
    }

    @Override
    public final void onClick(View view) {
        dispatcher.onClick(view);
    }
}
