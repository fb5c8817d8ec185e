/*
 * Tests the phone-and-OTP login against the shared server. The login screen checks the phone on
 * the device, asks the server for an OTP and opens the verify screen. A correct code stores the
 * session token and phone in the app's package-named preferences and moves to the main screen.
 * Other tests cover the device-side refusals, the server's message for an unknown phone, a wrong
 * OTP, and signing out the previous anonymous Firebase user when the login screen opens.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.LoginActivity;
import ixvavex.parentapp.school.activity.MainActivity;
import ixvavex.parentapp.school.activity.VerifyOtpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolApiServer;

import unnamed.AuthenticatorSelection;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A phone the server knows as a parent. The other phones used in these tests are either
     * refused on the device or unregistered.
     */
    private static final String KNOWN_PHONE = "9876543210";
    private SchoolApiServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
        TestSupport.grantPermissions();
        TestSupport.startDevice();
    }

    private static Activity openLogin() throws Exception {
        // Launched with the launcher action and category, the same intent the system uses to open
        // the app.
        return TestSupport.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void login(Activity activity, String phone) {
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText(phone);
        activity.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void phoneAndOtpLogTheParentIn() throws Exception {
        Activity login = openLogin();
        login(login, KNOWN_PHONE);
        // The OTP request is answered asynchronously, so the test waits for the login screen to
        // start its next activity before following it.
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity verify = TestSupport.follow(login);
        assertTrue(verify instanceof VerifyOtpActivity);

        ((EditText) verify.findViewById(R.id.otp)).setText(server.lastOtp(KNOWN_PHONE));
        verify.findViewById(R.id.verifyOTPButton).performClick();
        TestSupport.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = verify.getSharedPreferences(verify.getPackageName(), Context.MODE_PRIVATE);
        // The saved token must be one the server holds in its tokens, and the phone is kept as
        // typed.
        assertTrue(server.tokens.containsKey(prefs.getString("token", "")));
        assertEquals(KNOWN_PHONE, prefs.getString("phone_number", ""));
    }

    @Test
    public void loginScreenSignsTheLastUserOutOfFirebase() throws Exception {
        // MainActivity signs in anonymously; after a logout the login screen signs that user out.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(),
                Context.MODE_PRIVATE).edit().putString("token", "old").commit();
        TestSupport.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        AuthenticatorSelection user = FirebaseAuth.getInstance().f;
        SharedPreferences store = (SharedPreferences) FirebaseAuth.getInstance().n.preferences;
        assertTrue(store.contains("com.google.firebase.auth.GET_TOKEN_RESPONSE." + user.userInfo.uid));

        // Clearing the app preferences logs the parent out. Opening the login screen must then
        // remove both the saved user entry and its token response from the store.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(),
                Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(openLogin() instanceof LoginActivity);
        assertNull(FirebaseAuth.getInstance().f);
        assertFalse(store.contains("com.google.firebase.auth.FIREBASE_USER"));
        assertFalse(store.contains("com.google.firebase.auth.GET_TOKEN_RESPONSE." + user.userInfo.uid));
    }

    @Test
    public void emptyAndShortPhonesAreRefusedOnTheDevice() throws Exception {
        Activity login = openLogin();
        EditText phone = login.findViewById(R.id.phoneNumber);
        // An empty phone and a 5-digit phone each set an error on the field from string resources.
        // Neither starts an activity or reaches the server, so otps stays empty.
        login(login, "");
        assertEquals(login.getString(R.string.phone_number_required), phone.getError().toString());
        login(login, "12345");
        assertEquals(login.getString(R.string.invalid_phone_number), phone.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(server.otps.isEmpty());
    }

    @Test
    public void unknownPhoneShowsTheSchoolsMessage() throws Exception {
        Activity login = openLogin();
        login(login, "9000000001");
        // The loading dialog must be gone and an AlertDialog showing before its text is read. The
        // server's own message is shown unchanged.
        TestSupport.waitFor(() -> LoadingDialog.current == null && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This phone number is not registered with the school.", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        Activity login = openLogin();
        login(login, KNOWN_PHONE);
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity verify = TestSupport.follow(login);
        String otp = server.lastOtp(KNOWN_PHONE);
        EditText otpField = verify.findViewById(R.id.otp);
        // Picks a six-digit code that surely differs from the issued one.
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.verifyOTPButton).performClick();
        TestSupport.waitFor(() -> otpField.getError() != null);
        assertEquals("The OTP is wrong or has expired.", otpField.getError().toString());
        assertNull(shadowOf(verify).getNextStartedActivity());
        // A wrong attempt leaves the issued OTP in place rather than replacing it.
        assertEquals(otp, server.lastOtp(KNOWN_PHONE));
    }
}
