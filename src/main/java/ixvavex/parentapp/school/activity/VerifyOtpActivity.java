/*
 * Builds the OTP verification screen. It inflates the layout, checks each required child view in a
 * fixed order, gathers them into a CartSheetViews binding and shows it. It then wires the toolbar
 * back button and the cancel button to ActivityClickListener, hides the toolbar menu button and
 * sets the logo. The screen needs "purpose" and "phone" String extras and finishes if either is
 * missing. Otherwise the verify button gets an OrderRetryListener that carries purpose, phone and
 * the optional "data" extra.
 */
package ixvavex.parentapp.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ActivityClickListener;
import unnamed.ApplyInsetsListener;
import unnamed.BaseActivity;
import unnamed.CartSheetViews;
import unnamed.EdgeToEdge;
import unnamed.MultiTypeHolder2;
import unnamed.OrderRetryListener;
import unnamed.Preconditions;
import unnamed.ViewCompat;
import unnamed.ViewFinder;

/**
 * Exposes the bound views through the public views field once every lookup in onCreate has
 * succeeded.
 */
public class VerifyOtpActivity extends BaseActivity {
    /**
     * Stays null if a required view is missing, because it is assigned only after every lookup
     * passes.
     */
    public CartSheetViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.apply(this);

        // Inflated with no parent, so the root can later be cast to CoordinatorLayout and handed
        // straight to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_verify_otp, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.cancel;
        // Each nested check updates id before its lookup, so on failure id names the first view
        // not found. For example, if otp is absent, id holds R.id.otp when control reaches the
        // failure report.
        MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildViewById(root, R.id.cancel);
        if (cancelButton != null) {
            id = R.id.loginTitle;
            // loginTitle is only checked for presence and is not stored in the binding.
            if (ViewFinder.findChildViewById(root, R.id.loginTitle) != null) {
                id = R.id.logo;
                ShapeableImageView logo = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.logo);
                if (logo != null) {
                    CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                    id = R.id.mainScrollView;
                    NestedScrollView mainScrollView =
                            (NestedScrollView) ViewFinder.findChildViewById(root, R.id.mainScrollView);
                    if (mainScrollView != null) {
                        id = R.id.otp;
                        TextInputEditText otp = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.otp);
                        if (otp != null) {
                            id = R.id.otpLayout;
                            TextInputLayout otpLayout =
                                    (TextInputLayout) ViewFinder.findChildViewById(root, R.id.otpLayout);
                            if (otpLayout != null) {
                                id = R.id.toolbar;
                                View toolbarView = ViewFinder.findChildViewById(root, R.id.toolbar);
                                if (toolbarView != null) {
                                    MultiTypeHolder2 toolbar = MultiTypeHolder2.bind(toolbarView);
                                    // Unlike the other lookups, id is set to R.id.verifyOTPButton
                                    // only after this lookup fails, which still leaves the right
                                    // name for the report.
                                    MaterialButton verifyOtpButton =
                                            (MaterialButton) ViewFinder.findChildViewById(root, R.id.verifyOTPButton);
                                    if (verifyOtpButton != null) {
                                        CartSheetViews binding = new CartSheetViews(0);
                                        binding.root = rootLayout;
                                        binding.cancelButton = cancelButton;
                                        binding.logo = logo;
                                        binding.mainScrollView = mainScrollView;
                                        binding.otp = otp;
                                        binding.otpLayout = otpLayout;
                                        binding.toolbar = toolbar;
                                        binding.verifyOtpButton = verifyOtpButton;
                                        views = binding;
                                        // The binding is stored and the content shown before the
                                        // extras are read, so a screen that finishes for missing
                                        // extras has still been laid out.
                                        setContentView(rootLayout);

                                        CoordinatorLayout contentRoot = (CoordinatorLayout) views.root;
                                        ApplyInsetsListener insetsListener = new ApplyInsetsListener(this, 22);
                                        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);

                                        ((ImageButton) ((MultiTypeHolder2) views.toolbar).backButton)
                                                .setOnClickListener(new ActivityClickListener(this, 0));
                                        ((ImageButton) ((MultiTypeHolder2) views.toolbar).menuButton)
                                                .setVisibility(View.INVISIBLE);
                                        ((MaterialButton) views.cancelButton)
                                                .setOnClickListener(new ActivityClickListener(this, 1));
                                        ((ShapeableImageView) views.logo).setImageResource(R.mipmap.ic_launcher);

                                        // Intent Extras
                                        Intent intent = getIntent();
                                        String purpose = intent.getStringExtra("purpose");
                                        String phone = intent.getStringExtra("phone");
                                        // An absent "data" extra becomes an empty string, but a
                                        // present one that is not a String still yields null from
                                        // getStringExtra.
                                        String extraData = intent.hasExtra("data") ? intent.getStringExtra("data") : "";

                                        // Both extras are required. A missing one, or one that is
                                        // not a String, closes the screen without wiring the
                                        // verify button.
                                        if (phone == null || purpose == null) {
                                            finish();
                                            return;
                                        }

                                        ((MaterialButton) views.verifyOtpButton).setOnClickListener(
                                            new OrderRetryListener(this, purpose, phone, extraData, 2)
                                        );
                                        // Returning here skips the failure report below, which is
                                        // reached only when a lookup failed.
                                        return;
                                    }
                                    id = R.id.verifyOTPButton;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        Preconditions.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
