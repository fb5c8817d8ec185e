// Stand-in for Razorpay Checkout's result listener (the real SDK is a billing service that can't be
// had here). Same name and methods as the SDK's interface.
package com.razorpay;

/**
 * Receives the result of {@link Checkout#open}; the activity passed to open implements it.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
