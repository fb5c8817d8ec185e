/*
 * Dialog click listener that ignores the dialog and button and asks the fragment held by its
 * callback to show the orders dialog.
 */
package ixvavex.parentapp.school.fragments.main_activity;

import android.content.DialogInterface;

// Listener class for the "My Orders" button in onPaymentError
public final class MyOrdersClickListener implements DialogInterface.OnClickListener {
	public MyOrdersClickListener(OrderPaymentCallback callback) {
		this.callback = callback;
	}

	public final OrderPaymentCallback callback;

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			callback.fragment.showOrdersDialog();
		}
}
