/*
 * Receives the outcome of a Razorpay checkout for one saved store order. It holds the
 * StoreFragment that started the checkout and the order's id. A failure tells the parent that the
 * order is kept and offers My Orders through MyOrdersClickListener. A success hands over to the
 * fragment's verifyPendingPayment.
 */
package ixvavex.parentapp.school.fragments.main_activity;

import ixvavex.parentapp.school.activity.MainActivity;

import com.razorpay.PaymentData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

// Handles the Razorpay result for an order placed from the store.
class OrderPaymentCallback implements MainActivity.RazorpayPaymentCallback {
	public final StoreFragment fragment;
	/**
	 * Shown in the failure message so the parent can find the order in My Orders.
	 */
	public final String orderId;

	public OrderPaymentCallback(final StoreFragment fragment, final String orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	public void onPaymentError(int errorCode, String errorDescription, PaymentData data) {
		// The dialog is shown only while isFragmentReady() holds; otherwise the error is dropped
		// without any message.
		if(fragment.isFragmentReady()) new MaterialAlertDialogBuilder(fragment.hostActivity)
				.setTitle("Payment not completed")
				.setMessage("Order " + orderId + " is saved. Check payment in My Orders before trying again if money was deducted. You can retry payment on the same order.")
				.setPositiveButton("My Orders", new MyOrdersClickListener(this))
				.setNegativeButton("Done", null).show();
	}

	@Override
	public void onPaymentSuccess(String paymentId, PaymentData data) {
		// Success does not mark the order paid here; verifyPendingPayment() is left to confirm it.
		fragment.verifyPendingPayment();
	}

}
