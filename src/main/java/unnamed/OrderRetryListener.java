package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.VerifyOtpActivity;

import org.json.JSONObject;

/**
 * kind 2: the OTP screen's verify button. kind 1: the store's orders dialog retry button.
 */
public final class OrderRetryListener implements View.OnClickListener {
    public final Object owner;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public OrderRetryListener(Object owner, Object second, Object third, Object fourth, int kind) {
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // OTP-HELPER: lead writes this (verify the OTP)
                return;
            }
            default:
                // STORE-HELPER: kind 1
                return;
        }
    }
}
