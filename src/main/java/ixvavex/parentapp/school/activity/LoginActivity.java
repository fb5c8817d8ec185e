/*
 * Login screen, reached when no saved token exists. onCreate first sends the user to
 * PermissionActivity if permissions are lacking, then checks the required views in order and binds
 * them. With a non-empty saved token it goes straight to MainActivity. Otherwise, when online, it
 * runs the app, channel and notification setup and removes stored Firebase auth entries; when
 * offline it shows an alert. In either case it then wires the toolbar, close and login buttons and
 * a phone-number watcher, and the login handler gets the binding and the same AppPreferences that
 * held the token.
 */
package ixvavex.parentapp.school.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;


import ixvavex.parentapp.labbaikenglishschool.R;

import unnamed.ActivityLoginBinding;
import unnamed.AppBootstrap;
import unnamed.AppPreferences;
import unnamed.AppSetup;
import unnamed.AppUtils;
import unnamed.AuthPersistence;
import unnamed.AuthenticatorSelection;
import unnamed.BaseActivity;
import unnamed.ChannelSetup;
import unnamed.Checks;
import unnamed.ClickDispatcher;
import unnamed.EdgeToEdgeSupport;
import unnamed.ErrorUtils;
import unnamed.MultiTypeHolder2;
import unnamed.PhoneTextWatcher;
import unnamed.LoginClickListener;
import unnamed.TimeoutCallbacks;
import unnamed.TimeoutTask;
import unnamed.ApplyInsetsListener;
import unnamed.UtilityFunctions;
import unnamed.ViewCompat2;
import unnamed.ViewFinder;

public class LoginActivity extends BaseActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    AppBootstrap.prepare();
    super.onCreate(savedInstanceState);
    // Checked before any layout is inflated; finish() keeps this screen off the back stack while
    // permissions are requested.
    if (!PermissionActivity.hasPermissions(this)) {
      startActivity(new Intent(this, PermissionActivity.class));
      finish();
      return;
    }

    EdgeToEdgeSupport.enable(this);
    View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);

    // Bind views; missingId tracks the view looked up last
    int missingId = R.id.close;
    // Each lookup runs only if the previous view was found, so missingId ends on the first view
    // that is absent.
    MaterialButton closeButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.close);
    if (closeButton != null) {
      missingId = R.id.loginButton;
      MaterialButton loginButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.loginButton);
      if (loginButton != null) {
        missingId = R.id.loginTitle;
        // loginTitle and phoneNumberLayout are only checked for presence; neither is kept in the
        // binding.
        if (ViewFinder.findChildViewById(root, R.id.loginTitle) != null) {
          missingId = R.id.logo;
          ShapeableImageView logo = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.logo);
          if (logo != null) {
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;
            missingId = R.id.mainScrollView;
            NestedScrollView mainScrollView = (NestedScrollView) ViewFinder.findChildViewById(root, R.id.mainScrollView);
            if (mainScrollView != null) {
              missingId = R.id.phoneNumber;
              TextInputEditText phoneNumber = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.phoneNumber);
              if (phoneNumber != null) {
                missingId = R.id.phoneNumberLayout;
                if (ViewFinder.findChildViewById(root, R.id.phoneNumberLayout) != null) {
                  missingId = R.id.toolbar;
                  View toolbarView = ViewFinder.findChildViewById(root, R.id.toolbar);
                  if (toolbarView != null) {
                    // The toolbar child is bound to its own holder, whose root and two buttons are
                    // used below.
                    MultiTypeHolder2 toolbar = MultiTypeHolder2.bind(toolbarView);
                    ActivityLoginBinding binding = new ActivityLoginBinding(rootLayout, closeButton, loginButton,
                        logo, mainScrollView, phoneNumber, toolbar);
                    setContentView(rootLayout);
                    ConstraintLayout toolbarRoot = (ConstraintLayout) toolbar.root;
                    // Insets go to the toolbar's root rather than the CoordinatorLayout root.
                    ApplyInsetsListener insetsListener = new ApplyInsetsListener(binding, 5);
                    ViewCompat2.setOnApplyWindowInsetsListener(toolbarRoot, insetsListener);

                    AppPreferences appPreferences = new AppPreferences(this);

                    // already logged in
                    String token = ((SharedPreferences) appPreferences.preferences).getString("token", "");
                    // With the "" default, a missing token counts as logged out; any non-empty
                    // token skips the login form.
                    if (!token.isEmpty()) {
                      startActivity(new Intent(this, MainActivity.class));
                      finish();
                      // Returns before any listener is wired, since this activity is finishing.
                      return;
                    }

                    // check internet access
                    if (AppUtils.isNetworkAvailable(this)) {
                      AppSetup.initialize(this);
                      AppSetup.refresh(this);
                      ChannelSetup.setup(this);
                      if (AppUtils.isPushEnabled(this))
                        AppSetup.setupNotifications(this);

                      // Sign out any existing Firebase user
                      if (FirebaseAuth.getInstance().f != null) {
                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                        AuthPersistence persistence = firebaseAuth.n;
                        Checks.checkNotNull(persistence);
                        SharedPreferences authPreferences = (SharedPreferences) persistence.preferences;
                        AuthenticatorSelection currentUser = firebaseAuth.f;
                        if (currentUser != null) {
                          String tokenKey = UtilityFunctions.concatTwo("com.google.firebase.auth.GET_TOKEN_RESPONSE.",
                              currentUser.userInfo.uid);
                          authPreferences.edit().remove(tokenKey).apply();
                          firebaseAuth.f = null;
                        }
                        authPreferences.edit().remove("com.google.firebase.auth.FIREBASE_USER").apply();
                        FirebaseAuth.e(firebaseAuth, null);
                        FirebaseAuth.c(firebaseAuth, null);
                        // When a TimeoutCallbacks object is present, its task's runnable is taken
                        // off its handler, so that queued runnable does not run later.
                        TimeoutCallbacks timeoutCallbacks = firebaseAuth.q;
                        if (timeoutCallbacks != null) {
                          TimeoutTask timeoutTask = timeoutCallbacks.task;
                          timeoutTask.handler.removeCallbacks(timeoutTask.runnable);
                        }
                      }
                    } else {
                      AppUtils.showAlert(this, this.getString(R.string.no_internet), this.getString(R.string.no_internet_text));
                    }

                    ((ImageButton) toolbar.primaryButton).setOnClickListener(new LoginClickListener(this, 0));
                    ((ImageButton) toolbar.secondaryButton).setOnClickListener(new LoginClickListener(this, 1));
                    closeButton.setOnClickListener(new LoginClickListener(this, 2));
                    logo.setImageResource(R.mipmap.ic_launcher);

                    // Login
                    phoneNumber.addTextChangedListener(new PhoneTextWatcher(binding, 1));
                    loginButton.setOnClickListener(new ClickDispatcher(this, binding, appPreferences, 1));
                    // Returns so that the failure call below runs only when a view lookup failed.
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message names that view's resource.
    ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }
}
