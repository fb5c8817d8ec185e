/*
 * Shows one kind of fee or payment list for a student. onCreate checks the required views and
 * reads the "studentDetails" JSON and "feesType" extras. It fills the student header and toolbar,
 * maps feesType to an endpoint path and title, and starts a request through ApiClient with an
 * AuthPersistence callback that gets the views, student id and fee type. populateFees turns a
 * response's data.results array into a FeesAdapter, or shows the no-result image when the array is
 * empty. The value stored under "changed_<studentId>" in the "fee_payments" preferences is
 * snapshot in onCreate and compared in onResume, and a difference rebuilds the activity so the
 * list is fetched again.
 */
package ixvavex.parentapp.school.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ApiClient;
import unnamed.AppBootstrap;
import unnamed.AppUtils;
import unnamed.AuthPersistence;
import unnamed.BaseActivity;
import unnamed.EdgeToEdge;
import unnamed.FeesAdapter;
import unnamed.FeesViews;
import unnamed.MultiTypeHolder2;
import unnamed.Preconditions;
import unnamed.ToolbarClickListener;
import unnamed.ViewCompat;
import unnamed.ViewFinder;

public class ViewAllFeesActivity extends BaseActivity {
    /**
     * Snapshot of this student's fee_payments value taken in onCreate. It is 0 until then, and
     * also 0 when the key is absent.
     */
    public long lastPaymentChange = 0;
    /**
     * Set only after studentDetails parses and yields a studentId, so onResume skips the refresh
     * check when onCreate stopped earlier.
     */
    public String studentId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any view or preference work in this method.
        AppBootstrap.init();
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_view_all_fees, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.loadingProgressBar;
        // id is updated before each lookup, so a failed lookup reports the name of the first
        // missing view.
        ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.loadingProgressBar);
        if (loadingProgressBar != null) {
            LinearLayout rootLayout = (LinearLayout) root;
            id = R.id.noResultFoundImg;
            ImageView noResultFoundImg = (ImageView) ViewFinder.findChildViewById(root, R.id.noResultFoundImg);
            if (noResultFoundImg != null) {
                id = R.id.studentIdText;
                TextView studentIdText = (TextView) ViewFinder.findChildViewById(root, R.id.studentIdText);
                if (studentIdText != null) {
                    id = R.id.studentImage;
                    ShapeableImageView studentImage =
                            (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.studentImage);
                    if (studentImage != null) {
                        id = R.id.studentName;
                        TextView studentNameText = (TextView) ViewFinder.findChildViewById(root, R.id.studentName);
                        if (studentNameText != null) {
                            id = R.id.studentNameCard;
                            // studentNameCard must exist but is not kept.
                            if (ViewFinder.findChildViewById(root, R.id.studentNameCard) != null) {
                                id = R.id.toolbar;
                                View toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    // The bound toolbar result is not kept. Its buttons and title
                                    // are fetched again with findViewById after setContentView.
                                    MultiTypeHolder2.bindToolbar(toolbar);
                                    RecyclerView feesRecycler =
                                            (RecyclerView) ViewFinder.findChildViewById(root, R.id.viewAllFeesRecycler);
                                    if (feesRecycler != null) {
                                        // Bundles the views that the request callback and
                                        // populateFees work with.
                                        FeesViews views = new FeesViews(rootLayout, loadingProgressBar,
                                                noResultFoundImg, studentIdText, studentImage, studentNameText,
                                                feesRecycler);

                                        // Enable edge-to-edge
                                        EdgeToEdge.apply(this);
                                        setContentView(rootLayout);
                                        // Insets go to the view with id main. It is looked up
                                        // after setContentView because findViewById searches the
                                        // content now shown.
                                        View mainView = findViewById(R.id.main);
                                        Preconditions insetsListener = new Preconditions(7);
                                        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

                                        String studentDetails = getIntent().getStringExtra("studentDetails");
                                        String feesType = getIntent().getStringExtra("feesType");

                                        // A missing extra shows an error dialog and returns. The
                                        // screen stays open with studentId null, so onResume never
                                        // recreates it.
                                        if (studentDetails == null) {
                                            String text = getString(R.string.student_details_not_found);
                                            AppUtils.showDialog(this, getString(R.string.error), text);
                                            return;
                                        }

                                        if (feesType == null) {
                                            String text = getString(R.string.fees_type_not_found);
                                            AppUtils.showDialog(this, getString(R.string.error), text);
                                            return;
                                        }

                                        try {
                                            // Malformed JSON, or a missing studentId, studentName
                                            // or studentImageUrl key, throws JSONException, which
                                            // the catch below handles. If only studentName or
                                            // studentImageUrl is missing, the studentId field and
                                            // snapshot are already set.
                                            JSONObject jsonObject = new JSONObject(studentDetails);
                                            String studentId = jsonObject.getString("studentId");
                                            this.studentId = studentId;

                                            // Save ref. of temp data
                                            SharedPreferences sharedPreferences = getSharedPreferences("fee_payments", MODE_PRIVATE);
                                            // Remembering the current value lets onResume detect a
                                            // change written while this screen was in the
                                            // background.
                                            this.lastPaymentChange = sharedPreferences.getLong("changed_" + studentId, 0);

                                            String studentName = jsonObject.getString("studentName");
                                            String studentImageUrl = jsonObject.getString("studentImageUrl");

                                            // Setup UI
                                            studentNameText.setText(studentName);
                                            studentIdText.setText(studentId);
                                            AppUtils.loadImage(this, studentImageUrl).into(studentImage);

                                            View toolbarView = findViewById(R.id.toolbar);
                                            ImageButton backBtn = toolbarView.findViewById(R.id.backButton);
                                            ImageButton menuBtn = toolbarView.findViewById(R.id.menuButton);
                                            TextView titleText = toolbarView.findViewById(R.id.toolbarTitle);

                                            backBtn.setOnClickListener(new ToolbarClickListener(this, 0));
                                            menuBtn.setOnClickListener(new ToolbarClickListener(this, 1));

                                            String title;
                                            String locUrl = "";
                                            // Each known feesType picks a title plus an endpoint
                                            // path with its query. An unknown type keeps the error
                                            // title and an empty locUrl.
                                            switch (feesType) {
                                                case "unpaid_admission_fees":
                                                    title = getString(R.string.admission_unpaid_fees_title);
                                                    locUrl = "get-unpaid-monthly-x-admission-fees-data.php?type=admission";
                                                    break;
                                                case "unpaid_monthly_fees":
                                                    title = getString(R.string.monthly_unpaid_fees_title);
                                                    locUrl = "get-unpaid-monthly-x-admission-fees-data.php?type=monthly";
                                                    break;
                                                case "paid_admission_fees":
                                                    title = getString(R.string.admission_paid_fees_title);
                                                    locUrl = "get-paid-monthly-x-admission-fees-data.php?type=admission";
                                                    break;
                                                case "paid_monthly_fees":
                                                    title = getString(R.string.monthly_paid_fees_title);
                                                    locUrl = "get-paid-monthly-x-admission-fees-data.php?type=monthly";
                                                    break;
                                                case "paid_additional_fees":
                                                    title = getString(R.string.additional_paid_fees_title);
                                                    locUrl = "get-additional-fees-data.php?type=paid";
                                                    break;
                                                case "unpaid_additional_fees":
                                                    title = getString(R.string.additional_unpaid_fees_title);
                                                    locUrl = "get-additional-fees-data.php?type=unpaid";
                                                    break;
                                                case "monthly_payment_history":
                                                    title = getString(R.string.monthly_payment_history_title);
                                                    locUrl = "get-payment-history.php?type=monthly&request_from=mobile_app";
                                                    break;
                                                case "admission_payment_history":
                                                    title = getString(R.string.admission_payment_history_title);
                                                    locUrl = "get-payment-history.php?type=admission&request_from=mobile_app";
                                                    break;
                                                case "wallet_transaction_history":
                                                    title = getString(R.string.wallet_transactions_title);
                                                    locUrl = "get-wallet-transaction-history-data.php?";
                                                    break;
                                                default:
                                                    title = getString(R.string.error);
                                                    break;
                                            }

                                            // set toolbar title
                                            titleText.setText(title);

                                            // Example: feesType paid_monthly_fees with studentId
                                            // S1 gives
                                            // <website_url>/api/parent/get/fees-x-payments/get-paid-monthly-x-admission-fees-data.php?type=monthly&student_id=S1&page=1&results_per_page=70.
                                            // In the wallet case the path already ends in ?, so
                                            // the query reads ?&student_id=S1. Only the first
                                            // page, of up to 70 results, is requested.
                                            String url =
                                                getString(R.string.website_url) +
                                                    "/api/parent/get/fees-x-payments/" +
                                                    locUrl +
                                                    "&student_id=" + studentId +
                                                    "&page=1&results_per_page=70";

                                            // While the request is pending, only the progress bar
                                            // is visible.
                                            loadingProgressBar.setVisibility(View.VISIBLE);
                                            feesRecycler.setVisibility(View.GONE);
                                            noResultFoundImg.setVisibility(View.GONE);

                                            // call api
                                            ApiClient apiClient = new ApiClient(this);
                                            // The callback receives the same views, studentId and
                                            // feesType that populateFees takes as parameters.
                                            apiClient.request(url, new AuthPersistence(0, this, views, studentId, feesType));
                                            return;
                                        } catch (Exception e) {
                                            String message = e.getMessage();
                                            AppUtils.showDialog(this, getString(R.string.error), message);
                                            Log.e("ViewAllFeesActivity", "onCreate: ", e);
                                            return;
                                        }
                                    }
                                    id = R.id.viewAllFeesRecycler;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, since every path through the success branch returns
        // first.
        Preconditions.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * On first start the stored value equals the snapshot, so nothing happens. For example, with a
     * snapshot of 0 and a stored 5 after changed_S1 is written elsewhere, the values differ and
     * recreate() runs onCreate again, which takes a new snapshot and refetches.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (this.studentId != null) {
            SharedPreferences sharedPreferences = getSharedPreferences("fee_payments", MODE_PRIVATE);
            long paymentChange = sharedPreferences.getLong("changed_" + this.studentId, 0);
            if (lastPaymentChange != paymentChange) {
                recreate();
            }
        }
    }

    /**
     * Parses the response, requiring an object under data that holds a results array. A missing
     * key or bad JSON throws JSONException to the caller.
     */
    public final void populateFees(
        String response, String studentId,
        String feesType, FeesViews views) throws JSONException {

        RecyclerView feesRecyclerView = (RecyclerView) views.feesRecycler;

        JSONObject jsonObject = new JSONObject(response);
        JSONObject data = jsonObject.getJSONObject("data");
        JSONArray feesList = data.getJSONArray("results");

        // if no fees data found
        int length = feesList.length();
        // length is never negative, so this branch is the empty-list case. It hides the progress
        // bar and list and shows the no-result image.
        if (length <= 0) {
            ((ProgressBar) views.loadingProgressBar).setVisibility(View.GONE);
            feesRecyclerView.setVisibility(View.GONE);
            ((ImageView) views.noResultFoundImg).setVisibility(View.VISIBLE);
            return;
        }

        // A non-empty array gets a FeesAdapter built from the array, studentId and feesType, laid
        // out by a vertical LinearLayoutManager.
        FeesAdapter feesAdapter = new FeesAdapter(this, feesList, studentId, feesType);
        feesRecyclerView.setAdapter(feesAdapter);
        feesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
