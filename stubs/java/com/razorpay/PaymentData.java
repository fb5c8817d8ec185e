// Stand-in for Razorpay Checkout's PaymentData (the real SDK is a billing service that can't be had
// here). Only the members the app calls.
package com.razorpay;

/**
 * What a payment result carries. The signature is the hex HMAC-SHA256 of "order_id|payment_id",
 * keyed with the merchant's key secret, as the real service signs it; null when not paid.
 */
public class PaymentData {
    private final String signature;

    PaymentData(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
