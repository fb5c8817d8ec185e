/*
 * Main screen after login: a ViewPager2 of pages tied to a bottom navigation bar, plus the
 * receiver of Razorpay payment results. onCreate checks permissions, binds the views into a
 * CartSheetViews, and redirects to LoginActivity when no token is saved. When offline, it shows
 * only an error layout with a retry button. When online, it may start a Firebase token request,
 * runs app and channel setup, may start a device upload or a messaging-token fetch, and sets up
 * the pager and navigation. Each payment result first updates the pending order where needed, then
 * is passed once to paymentCallback, which is cleared before the call.
 */
package ixvavex.parentapp.school.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;

import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;

import unnamed.AppPreferences;
import unnamed.AuthenticatorSelection;
import unnamed.ErrorLogger;
import unnamed.AppSetup;
import unnamed.CartSheetViews;
import unnamed.ErrorUtils;
import unnamed.EventStoreTask;
import unnamed.TokenRequest;
import unnamed.AppBootstrap;
import unnamed.AuthRequest;
import unnamed.MainPagerAdapter;
import unnamed.EdgeToEdgeSupport;
import androidx.fragment.app.FragmentManager;
import unnamed.ViewCompat2;
import unnamed.AuthRequestDispatcher;
import unnamed.MainClickListener;
import unnamed.LockedTask;
import unnamed.MainListener;
import unnamed.FirebaseAppContext;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ViewFinder;
import unnamed.TokenFetchCallback;
import unnamed.DeviceUploadTask;
import unnamed.CredentialBundle;
import unnamed.ChannelSetup;
import unnamed.NotificationStatusHolder;
import unnamed.PageChangeCallback;

public class MainActivity extends BaseActivity implements PaymentResultWithDataListener {

  /**
   * Assigned once every required view is found. It stays null when onCreate leaves earlier through
   * the permission redirect or a failed lookup, which onResume checks.
   */
  public CartSheetViews mainViews;
  /**
   * Cleared on destroy and by each payment result before that result is passed on, so one assigned
   * callback gets at most one result.
   */
  public RazorpayPaymentCallback paymentCallback;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    AppBootstrap.prepare();
    super.onCreate(savedInstanceState);
    // Checked before inflating; finish() keeps this activity off the back stack.
    if (!PermissionActivity.hasPermissions(this)) {
      startActivity(new Intent(this, PermissionActivity.class));
      finish();
      return;
    }

    View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);

    // Bind views; missingId tracks the view looked up last
    int missingId = R.id.appbarContainer;
    // appbarContainer is only checked for presence and is not stored in the views holder.
    if (ViewFinder.findChildViewById(root, R.id.appbarContainer) != null) {
      missingId = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewFinder.findChildViewById(root, R.id.bottomNavigationView);
      if (bottomNavigationView != null) {
        missingId = R.id.contentLayout;
        RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.contentLayout);
        if (contentLayout != null) {
          missingId = R.id.internetErrorLayout;
          RelativeLayout internetErrorLayout = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.internetErrorLayout);
          if (internetErrorLayout != null) {
            missingId = R.id.logout;
            MaterialButton logoutButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.logout);
            if (logoutButton != null) {
              missingId = R.id.menuIcon;
              ImageButton menuButton = (ImageButton) ViewFinder.findChildViewById(root, R.id.menuIcon);
              if (menuButton != null) {
                missingId = R.id.retryButton;
                MaterialButton retryButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.retryButton);
                if (retryButton != null) {
                  missingId = R.id.viewPager2;
                  ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(root, R.id.viewPager2);
                  if (viewPager2 != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    // Each found view is copied into the holder, which later code reads through
                    // mainViews.
                    CartSheetViews views = new CartSheetViews(0);
                    views.root = rootLayout;
                    views.bottomNavigation = bottomNavigationView;
                    views.contentLayout = contentLayout;
                    views.internetErrorLayout = internetErrorLayout;
                    views.logoutButton = logoutButton;
                    views.menuButton = menuButton;
                    views.retryButton = retryButton;
                    views.viewPager = viewPager2;
                    mainViews = views;
                    EdgeToEdgeSupport.enable(this);
                    setContentView((LinearLayout) mainViews.root);
                    LinearLayout contentRoot = (LinearLayout) mainViews.root;
                    ErrorLogger insetsListener = new ErrorLogger(27);
                    ViewCompat2.setOnApplyWindowInsetsListener(contentRoot, insetsListener);

                    // The token is read from the preferences file named after the package, in
                    // private mode.
                    SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

                    // not logged in
                    String authToken = sharedPreferences.getString("token", "");
                    // A missing or empty token sends the user to login. mainViews is already set
                    // by then, so onResume can still run its check before the activity finishes.
                    if (authToken == null || authToken.isEmpty()) {
                      startActivity(new Intent(MainActivity.this, LoginActivity.class));
                      finish();
                      return;
                    }

                    boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
                    // Offline, only the error layout and the retry listener are set up; no
                    // Firebase, setup, pager or navigation work happens.
                    if (!isNetworkAvailable) {
                      ((RelativeLayout) mainViews.contentLayout).setVisibility(View.GONE);
                      ((RelativeLayout) mainViews.internetErrorLayout).setVisibility(View.VISIBLE);
                      ((MaterialButton) mainViews.retryButton).setOnClickListener(new MainClickListener(this, 0));
                      return;
                    }

                    ((RelativeLayout) mainViews.internetErrorLayout).setVisibility(View.GONE);
                    ((RelativeLayout) mainViews.contentLayout).setVisibility(View.VISIBLE);

                    // Sign in when no Firebase user exists
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                    AuthenticatorSelection currentUser = firebaseAuth.f;
                    // A request starts only when f is null. Its task gets a MainListener
                    // registered with this activity, and Task listeners added with an activity are
                    // removed when that activity stops.
                    if (currentUser == null) {
                      Task tokenResult;
                      if (currentUser != null && currentUser.isAnonymous()) {
                        AuthenticatorSelection user = firebaseAuth.f;
                        user.signInFlag = false;
                        tokenResult = Tasks.forResult(new CredentialBundle(user));
                      } else {
                        AuthRequestDispatcher authRequestDispatcher = firebaseAuth.e;
                        FirebaseAppContext firebaseAppContext = firebaseAuth.a;
                        TokenFetchCallback fetchListener = new TokenFetchCallback(firebaseAuth);
                        String apiKey = firebaseAuth.i;
                        // Built from FirebaseAuth's api key and given the app context and a
                        // TokenFetchCallback before the dispatcher runs it.
                        AuthRequest request = new TokenRequest(apiKey, 1);
                        request.setApp(firebaseAppContext);
                        request.callback = fetchListener;

                        tokenResult = authRequestDispatcher.execute(request);
                      }
                      tokenResult.addOnCompleteListener(this, new MainListener(this));
                    }

                    AppSetup.initialize(this);
                    AppSetup.refresh(this);
                    ChannelSetup.setup(this);

                    AppPreferences appPreferences = new AppPreferences(this);
                    String currentAppVersion = AppUtils.getAppVersion(this);
                    String savedAppVersion = ((SharedPreferences) appPreferences.preferences).getString("last_updated_app_version", "");
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // run the device task when the app version changed since last saved
                    if (!currentAppVersion.isEmpty() && (
                        savedAppVersion.isEmpty() || !savedAppVersion.equals(currentAppVersion)
                    )) {
                      // Runs on its own thread with the version, the ANDROID_ID value and the
                      // preferences.
                      new Thread(new DeviceUploadTask(currentAppVersion, deviceId, this, appPreferences, 0)).start();
                    }

                    // FCM Token
                    if (AppUtils.isPushEnabled(this)) {
                      AppSetup.setupNotifications(this);

                      AppPreferences tokenPreferences = new AppPreferences(this);
                      // Read before the fetch so that the completion handler can compare it with
                      // the token the fetch returns.
                      String previousToken = ((SharedPreferences) tokenPreferences.preferences).getString("latest_fcm_token", "");
                      FirebaseMessaging messaging;
                      // getInstance is called while holding the FirebaseMessaging class lock.
                      synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(FirebaseAppContext.getInstance());
                      }
                      // tokenTask is either an already-failed task or the task of a
                      // TaskCompletionSource that LockedTask gets to complete through g. The
                      // listener below is attached in both cases.
                      Task tokenTask;
                      if (messaging.d.c()) {
                        tokenTask = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
                      } else {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        messaging.g.execute(new LockedTask(13, messaging, source));
                        tokenTask = source.getTask();
                      }
                      // EventStoreTask receives the earlier token and the preferences it came
                      // from, and runs when tokenTask completes.
                      tokenTask.addOnCompleteListener(new EventStoreTask(previousToken, tokenPreferences, this));
                    }

                    // Menu Button
                    ((ImageButton) mainViews.menuButton).setOnClickListener(new MainClickListener(this, 1));

                    // Logout Button
                    ((MaterialButton) mainViews.logoutButton).setOnClickListener(new MainClickListener(this, 2));

                    // ViewPager pages
                    int pageCount = ((BottomNavigationView) mainViews.bottomNavigation).getMenu().size();
                    FragmentManager fragmentManagerCompat = getFragmentManagerCompat();
                    MainPagerAdapter adapter = new MainPagerAdapter(fragmentManagerCompat, lifecycleRegistry, pageCount);
                    ((ViewPager2) mainViews.viewPager).setAdapter(adapter);
                    ((ViewPager2) mainViews.viewPager).setUserInputEnabled(true);

                    // Bottom Navigation Bar
                    ViewPager2 viewPager = (ViewPager2) mainViews.viewPager;
                    // Page changes go to PageChangeCallback, and menu selections go to
                    // MainListener.
                    PageChangeCallback pageChangeCallback = new PageChangeCallback(this, 2);
                    viewPager.registerOnPageChangeCallback(pageChangeCallback);
                    ((BottomNavigationView) mainViews.bottomNavigation).setOnItemSelectedListener(new MainListener(this));

                    // Preload Payment
                    Checkout.preload(getApplicationContext());
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The app bar shows afresh whether notices reach this phone: the parent may have turned
    // notifications off in the system settings meanwhile.
    if (mainViews != null) new NotificationStatusHolder(this).bind();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Dropped here so that a result arriving after destruction finds no callback.
    paymentCallback = null;
  }

  @Override
  public void onPaymentError(int code, String response, PaymentData paymentData) {
    // Read and cleared before the call, so a second error or success does not reach the same
    // callback.
    RazorpayPaymentCallback callback = paymentCallback;
    paymentCallback = null;
    if (callback != null) callback.onPaymentError(code, response, paymentData);
  }

  @Override
  public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
    // Store the payment id and signature on the pending order
    SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    // The store preferences are per phone number: "123" gives "school_store_123", and with no
    // saved phone the name is "school_store_".
    SharedPreferences prefs = getSharedPreferences("school_store_" + sp.getString("phone_number", ""), MODE_PRIVATE);
    try {
      // A missing entry reads as "{}", which has no order_number, so nothing is written.
      JSONObject meta = new JSONObject(prefs.getString("pending_payment", "{}"));
      if (meta.has("order_number")) {
        meta.put("razorpay_payment_id", razorpayPaymentID);
        if (paymentData != null) {
          // The signature is added only when PaymentData is present; the payment id is always
          // added.
          meta.put("razorpay_signature", paymentData.getSignature());
        }
        // commit() writes synchronously, so the updated order is stored before the callback below
        // runs.
        prefs.edit().putString("pending_payment", meta.toString()).commit();
      }
    } catch (Exception ignored) {
      // Any failure, such as stored text that is not valid JSON, shows a message, but the result
      // is still passed on below.
      AppUtils.showMessage(this, "Unable to save payment confirmation");
    }

    RazorpayPaymentCallback callback = paymentCallback;
    paymentCallback = null;
    if (callback != null) {
      callback.onPaymentSuccess(razorpayPaymentID, paymentData);
    } else {
      // With no callback waiting, the user is pointed to the orders screen, where the stored
      // payment can be checked.
      Toast.makeText(this, "Check payment from Store → My Orders.", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Receives the results that this activity's listener methods pass on; success arrives only after
   * the pending-order update has been attempted.
   */
  public interface RazorpayPaymentCallback {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
  }
}
