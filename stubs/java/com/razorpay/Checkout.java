// Stand-in for Razorpay Checkout (the real SDK is a billing service that can't be had here). Only
// the members the app calls, plus one static setter that only tests call. It never takes money: it
// answers "not paid" unless a test has set it to pay.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Opens a payment for an order. The result goes, after open returns, to the activity, which must
 * be a {@link PaymentResultWithDataListener}: onPaymentError (code 0, cancelled) by default; when a
 * test has called {@link #setPayForTests}, onPaymentSuccess with a new payment id and its signature.
 */
public class Checkout {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The key secret that signs a paid result; null means every payment ends unpaid. */
    private static volatile String testKeySecret;

    private String keyId;

    /**
     * Only tests call this. A non-null key secret makes later payments succeed, signed with it;
     * null makes them end unpaid again.
     */
    public static void setPayForTests(String keySecret) {
        testKeySecret = keySecret;
    }

    /**
     * Does nothing here, where the SDK loads its checkout page ahead of open.
     */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * No checkout screen opens, unlike the SDK: the result is posted to the main looper, so it
     * reaches the activity only after open returns.
     */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            throw new IllegalArgumentException("The activity must implement PaymentResultWithDataListener");
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String secret = testKeySecret;
        String orderId = options == null ? "" : options.optString("order_id", "");
        Handler handler = new Handler(Looper.getMainLooper());
        // Both a test key secret and a non-empty key id are needed to pay; missing either gives
        // code 0 with a cancelled-by-user error.
        if (secret == null || keyId == null || keyId.isEmpty()) {
            String response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\","
                    + "\"source\":\"customer\",\"step\":\"payment_authentication\",\"reason\":\"payment_cancelled\"}}";
            handler.post(() -> listener.onPaymentError(0, response, new PaymentData(null)));
            return;
        }
        StringBuilder id = new StringBuilder("pay_");
        for (int i = 0; i < 14; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        String paymentId = id.toString();
        // Signed on the device rather than by the service; with no order_id the message is just
        // "|" plus the payment id.
        String signature = hmacSha256Hex(secret, orderId + "|" + paymentId);
        handler.post(() -> listener.onPaymentSuccess(paymentId, new PaymentData(signature)));
    }

    private static String hmacSha256Hex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
