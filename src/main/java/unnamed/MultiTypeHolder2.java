package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.VerifyOtpActivity;

import java.io.File;

import org.json.JSONObject;

/**
 * Two roles. As a view holder (bind, bindToolbar, bindStudentCard) it keeps an included layout's
 * three views as first, second and third, which the screens also read under the names of the
 * toolbar (back, menu, title) and the student card (class line, photo, name). As a listener, kind
 * picks what is done with an answer or a download, and first, second and third carry what it
 * needs.
 */
public final class MultiTypeHolder2 implements ResponseListener, DownloadCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public Object root;
    public Object primaryButton;
    public Object secondaryButton;
    public Object backButton;
    public Object menuButton;
    public Object secondaryView;
    public Object imageView;
    public Object titleView;

    public MultiTypeHolder2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    private static MultiTypeHolder2 views(View root, int firstId, int secondId, int thirdId) {
        int missingId = firstId;
        View first = root.findViewById(firstId);
        if (first != null) {
            missingId = secondId;
            View second = root.findViewById(secondId);
            if (second != null) {
                missingId = thirdId;
                View third = root.findViewById(thirdId);
                if (third != null) {
                    MultiTypeHolder2 holder = new MultiTypeHolder2(first, second, third, -1);
                    holder.root = root;
                    holder.primaryButton = holder.backButton = holder.secondaryView = first;
                    holder.secondaryButton = holder.menuButton = holder.imageView = second;
                    holder.titleView = third;
                    return holder;
                }
            }
        }
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The included toolbar: back button, menu button and title.
     */
    public static MultiTypeHolder2 bindToolbar(View toolbar) {
        return views(toolbar, R.id.backButton, R.id.menuButton, R.id.toolbarTitle);
    }

    public static MultiTypeHolder2 bind(View toolbar) {
        return bindToolbar(toolbar);
    }

    /**
     * The included student card: class line, photo and name.
     */
    public static MultiTypeHolder2 bindStudentCard(View card) {
        return views(card, R.id.studentClassInfo, R.id.studentImage, R.id.studentName);
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 10: {
                // login: the school sent an OTP to the phone
                LoginActivity activity = (LoginActivity) first;
                LoadingDialog.dismiss();
                try {
                    JSONObject answer = new JSONObject(response);
                    if (!"success".equals(answer.optString("status"))) {
                        onError(answer.optString("message", activity.getString(R.string.login_failed_contact_school)));
                        return;
                    }
                } catch (Exception e) {
                    onError(activity.getString(R.string.login_failed_contact_school));
                    return;
                }
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                intent.putExtra("purpose", "login");
                intent.putExtra("phone", (String) second);
                intent.putExtra("data", third.toString());
                activity.startActivity(intent);
                return;
            }
            case 20: {
                // OTP verified: the parent is logged in on this device
                VerifyOtpActivity activity = (VerifyOtpActivity) first;
                LoadingDialog.dismiss();
                String token;
                try {
                    token = new JSONObject(response).optString("token", "");
                } catch (Exception e) {
                    token = "";
                }
                if (token.isEmpty()) {
                    onError(activity.getString(R.string.login_failed_contact_school));
                    return;
                }
                activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                        .putString("token", token).putString("phone_number", (String) second).commit();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 10: {
                LoginActivity activity = (LoginActivity) first;
                LoadingDialog.dismiss();
                AppUtils.showErrorDialog(activity, activity.getString(R.string.error), message);
                return;
            }
            case 20: {
                VerifyOtpActivity activity = (VerifyOtpActivity) first;
                LoadingDialog.dismiss();
                ((TextInputEditText) third).setError(message);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void setProgress2(int progress) {
    }

    @Override
    public void onDownloadComplete(File file) {
    }

    @Override
    public void onError() {
    }
}
