/*
 * Shows one student's fee summary and tabbed fee pages. onCreateView inflates the layout, checks
 * every required child view and keeps them in binding. It then parses jsonData to show the unpaid
 * total and wallet balance, derives a per-student URL, cache file and info string, and hands them
 * to a cache read, a swipe-refresh listener and the wallet click. onResume compares a stored
 * change time with lastChangedTime and, when they differ, calls fetchFinancialData, which sends
 * the URL through ApiClient with a callback object. populateFeeTabs turns a response string into
 * page lists for monthly, admission and additional fees and hands each list to setupTabs, which
 * links a ViewPager2 to its TabLayout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.ViewAllFeesActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FinancialFragment extends BaseFragment {
    /**
     * The host activity, set in onCreateView and used for the files directory, preferences,
     * messages and the wallet intent.
     */
    public FragmentActivity context;
    /**
     * Holds the views once all required ones are found, and is cleared in onDestroyView.
     * populateFeeTabs and onResume skip their work while it is null.
     */
    public Builder binding;
    /**
     * These four values are set together in onCreateView, and only after the input JSON has
     * parsed. onResume treats a null studentId as the sign that this never happened.
     */
    public String studentId;
    public String studentInfoJson;
    public String overviewUrl;
    public File cacheFile;
    /**
     * The last seen value of the "changed_<studentId>" preference. A different stored value on
     * resume triggers a refetch.
     */
    public long lastChangedTime;
    /**
     * Raw JSON given to the constructor and parsed in onCreateView for its personal_data and
     * financial_data objects.
     */
    public final String jsonData;

    public FinancialFragment(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_financial, container, false);
        int id = R.id.additionalFeesCard;
        if (((MaterialCardView) ViewFinder.findChildViewById(root, R.id.additionalFeesCard)) != null) {
            id = R.id.additionalFeesTabLayout;
            TabLayout additionalFeesTabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.additionalFeesTabLayout);
            if (additionalFeesTabLayout != null) {
                id = R.id.additionalFeesViewPager2;
                ViewPager2 additionalFeesViewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.additionalFeesViewPager2);
                if (additionalFeesViewPager != null) {
                    id = R.id.admissionFeesCard;
                    if (((MaterialCardView) ViewFinder.findChildViewById(root, R.id.admissionFeesCard)) != null) {
                        id = R.id.admissionFeesTabLayout;
                        TabLayout admissionFeesTabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.admissionFeesTabLayout);
                        if (admissionFeesTabLayout != null) {
                            id = R.id.admissionFeesViewPager2;
                            ViewPager2 admissionFeesViewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.admissionFeesViewPager2);
                            if (admissionFeesViewPager != null) {
                                id = R.id.financialDataView;
                                if (((NestedScrollView) ViewFinder.findChildViewById(root, R.id.financialDataView)) != null) {
                                    id = R.id.loadingProgressBar;
                                    ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.loadingProgressBar);
                                    if (loadingProgressBar != null) {
                                        id = R.id.monthlyFeesCard;
                                        if (((MaterialCardView) ViewFinder.findChildViewById(root, R.id.monthlyFeesCard)) != null) {
                                            id = R.id.monthlyFeesTabLayout;
                                            TabLayout monthlyFeesTabLayout = (TabLayout) ViewFinder.findChildViewById(root, R.id.monthlyFeesTabLayout);
                                            if (monthlyFeesTabLayout != null) {
                                                id = R.id.monthlyFeesViewPager2;
                                                ViewPager2 monthlyFeesViewPager = (ViewPager2) ViewFinder.findChildViewById(root, R.id.monthlyFeesViewPager2);
                                                if (monthlyFeesViewPager != null) {
                                                    id = R.id.swipeRefreshLayout;
                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(root, R.id.swipeRefreshLayout);
                                                    if (swipeRefreshLayout != null) {
                                                        id = R.id.totalUnpaidText;
                                                        TextView totalUnpaidText = (TextView) ViewFinder.findChildViewById(root, R.id.totalUnpaidText);
                                                        if (totalUnpaidText != null) {
                                                            id = R.id.walletBalanceText;
                                                            TextView walletBalanceText = (TextView) ViewFinder.findChildViewById(root, R.id.walletBalanceText);
                                                            if (walletBalanceText != null) {
                                                                id = R.id.walletBalanceView;
                                                                LinearLayout walletBalanceView = (LinearLayout) ViewFinder.findChildViewById(root, R.id.walletBalanceView);
                                                                if (walletBalanceView != null) {
                                                                    // Reached only when every lookup succeeded. The
                                                                    // three cards and the scroll view are only checked
                                                                    // for presence, while the root and the eleven other
                                                                    // views are stored in binding.
                                                                    binding = new Builder((CoordinatorLayout) root, additionalFeesTabLayout, additionalFeesViewPager, admissionFeesTabLayout, admissionFeesViewPager, loadingProgressBar, monthlyFeesTabLayout, monthlyFeesViewPager, swipeRefreshLayout, totalUnpaidText, walletBalanceText, walletBalanceView);
                                                                    context = requireActivity();

                                                                    // Initialize views
                                                                    try {
                                                                        // getJSONObject and getString throw JSONException on
                                                                        // a missing key or a wrong type, and the catch below
                                                                        // turns that into a message and a log entry. The
                                                                        // view is still returned, but the fields set further
                                                                        // down are not assigned.
                                                                        JSONObject payload = new JSONObject(jsonData);
                                                                        JSONObject personalData = payload.getJSONObject("personal_data");
                                                                        JSONObject financialData = payload.getJSONObject("financial_data");
                                                                        String studentId = personalData.getString("student_id");
                                                                        String studentName = personalData.getString("name");
                                                                        String studentImageUrl = AppUtils.getImageUrl(requireContext(), personalData, "students");

                                                                        ((TextView) binding.totalUnpaidText).setText("\u20b9" + financialData.getString("total_unpaid_amount"));
                                                                        ((TextView) binding.walletBalanceText).setText("\u20b9" + financialData.getString("wallet_balance"));

                                                                        // Student id, name and image URL are packed into one
                                                                        // JSON string. That string goes to the cache read,
                                                                        // the refresh listener and, as "studentDetails", the
                                                                        // wallet intent.
                                                                        JSONObject studentInfoObj = new JSONObject();
                                                                        studentInfoObj.put("studentId", studentId);
                                                                        studentInfoObj.put("studentName", studentName);
                                                                        studentInfoObj.put("studentImageUrl", studentImageUrl);
                                                                        String studentInfoJson = studentInfoObj.toString();
                                                                        String overviewUrl = getString(R.string.website_url) + "/api/parent/get/fees-x-payments/get-fees-x-payments-data.php?student_id=" + studentId;
                                                                        // Creates one cache file per student in the app's
                                                                        // files directory. For example, student id "42"
                                                                        // gives "42_financial_overview.json".
                                                                        File cacheFile = new File(context.getFilesDir(), studentId + "_financial_overview.json");

                                                                        this.studentId = studentId;
                                                                        this.studentInfoJson = studentInfoJson;
                                                                        this.overviewUrl = overviewUrl;
                                                                        this.cacheFile = cacheFile;
                                                                        // The baseline for onResume, which is 0 when the
                                                                        // preference has no entry for this student.
                                                                        this.lastChangedTime = context.getSharedPreferences("fee_payments", Context.MODE_PRIVATE).getLong("changed_" + studentId, 0L);
                                                                        // Passes the cache file to ByteArrayUtil.readFile
                                                                        // with a callback that holds this fragment, the
                                                                        // student info, the file and the URL.
                                                                        ByteArrayUtil.readFile(cacheFile, new ActivityLoginBinding(this, studentInfoJson, cacheFile, overviewUrl, 13));

                                                                        // Set up refresh listener
                                                                        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setOnRefreshListener(new OrdersRefreshListener(this, studentInfoJson, overviewUrl, cacheFile, 2));
                                                                        // The wallet balance opens the child's wallet transactions
                                                                        walletBalanceView.setOnClickListener(view -> startActivity(new Intent(context, ViewAllFeesActivity.class)
                                                                                .putExtra("studentDetails", studentInfoJson).putExtra("feesType", "wallet_transaction_history")));
                                                                    } catch (JSONException e) {
                                                                        // When parsing fails, the screen keeps its layout
                                                                        // defaults, and neither the refresh listener nor the
                                                                        // wallet click is set.
                                                                        AppUtils.showMessage(context, "Error parsing student data: " + e.getMessage());
                                                                        Log.e("FinancialFragment", "onCreateView", e);
                                                                    }

                                                                    return (CoordinatorLayout) binding.rootView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and id then holds that view's id.
        String missingId = root.getResources().getResourceName(id);
        ErrorUtil.throwError("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // populateFeeTabs and onResume check for a null binding, so calls after this point leave
        // the destroyed views alone.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Needs both a live view and a successful parse in onCreateView.
        if (binding != null && studentId != null) {
            android.content.SharedPreferences prefs = requireContext().getSharedPreferences("fee_payments", Context.MODE_PRIVATE);
            long currentChangedTime = prefs.getLong("changed_" + studentId, 0L);
            // Any change counts, not only an increase. For example, a baseline of 0 and a stored
            // 1700 cause one refetch. The baseline is updated first, so the next resume with the
            // same stored value does nothing.
            if (currentChangedTime != lastChangedTime) {
                lastChangedTime = currentChangedTime;
                fetchFinancialData(studentInfoJson, overviewUrl, cacheFile);
            }
        }
    }

    /**
     * Parses the API response and dynamically populates the tabs.
     */
    public final void populateFeeTabs(String responseData, String studentInfoJson) throws JSONException {
        // Without this check, a call after onDestroyView would fail on the null binding.
        if (binding == null || !isAdded()) return;

        // Hide progress bar, show content
        ((ProgressBar) binding.loadingProgressBar).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setVisibility(View.VISIBLE);

        // The progress bar is hidden before parsing begins. A JSONException from a missing key
        // below goes to the caller, and one thrown in a later section leaves the earlier sections
        // already rebuilt.
        JSONObject jsonResponse = new JSONObject(responseData);
        JSONObject data = jsonResponse.getJSONObject("data");

        JSONObject monthlyFees = data.getJSONObject("monthly_fees");
        JSONObject admissionFees = data.getJSONObject("admission_fees");
        JSONObject additionalFees = data.getJSONObject("additional_fees");

        // Update total unpaid from totals if present
        JSONObject totals = jsonResponse.optJSONObject("totals");
        // totals is optional. Without it, the total set in onCreateView stays. With it but without
        // grand_total_unpaid_amount, the text becomes the currency sign followed by "0".
        if (totals != null) {
            ((TextView) binding.totalUnpaidText).setText("\u20b9" + totals.optString("grand_total_unpaid_amount", "0"));
        }

        String websiteUrl = getString(R.string.website_url);
        // If studentInfoJson lacks studentId, optString gives "" and each item gets an empty
        // studentId. The string must still be valid JSON, or this line throws.
        String studentId = new JSONObject(studentInfoJson).optString("studentId");

        // --- 1. Monthly Fees Tabs ---
        JSONArray monthlyUnpaid = monthlyFees.getJSONObject("unpaid_fees").getJSONArray("data");
        // Monthly and admission categories nest each list under a "data" key, and getJSONObject or
        // getJSONArray throw if any level is missing.
        JSONArray monthlyPaid = monthlyFees.getJSONObject("paid_fees").getJSONArray("data");
        JSONArray monthlyHistory = monthlyFees.getJSONObject("payments_history").getJSONArray("data");

        // Always gets exactly three entries in the fixed order unpaid, paid, history, with null
        // for an empty category, so the positions line up with the colours passed to setupTabs.
        // Only the first element of each array is shown.
        ArrayList<PageItem> monthlyItems = new ArrayList<>();
        // Unpaid
        if (monthlyUnpaid.length() > 0) {
            JSONObject fee = monthlyUnpaid.getJSONObject(0);
            String actual = fee.isNull("actual_amount") ? "0" : fee.optString("actual_amount");
            String unpaid = fee.isNull("unpaid_amount") ? "0" : fee.optString("unpaid_amount");
            String discount = fee.isNull("discount_amount") ? "0" : fee.optString("discount_amount");
            // Derived paid amount = actual − discount − unpaid. E.g. "1000", "100", "600" gives
            // 300.0, shown as "300.0". A missing or null amount counts as "0"; any other
            // non-numeric amount throws NumberFormatException, which the JSONException handling
            // does not cover.
            float diff = Float.parseFloat(actual) - Float.parseFloat(discount) - Float.parseFloat(unpaid);
            // Each page kind passes its own code to PageItemBuilder: 1 to 6 for the unpaid and
            // paid pages of the three categories, and 7 for both history pages.
            PageItemBuilder item = new PageItemBuilder(1);
            item.title = fee.optString("month_year");
            item.actualAmount = actual;
            item.amount = unpaid;
            item.discountAmount = discount;
            item.paidAmount = String.valueOf(diff);
            item.remark = fee.optString("remark");
            item.dateLabel = "Due Date:";
            // Monthly and admission unpaid pages show a literal "-" as their date. The other pages
            // pass a server date through formatDate.
            item.date = "-";
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "unpaid_monthly_fees";
            item.studentInfo = studentInfoJson;
            monthlyItems.add(new PageItem(item));
        } else monthlyItems.add(null);

        // Paid
        if (monthlyPaid.length() > 0) {
            JSONObject fee = monthlyPaid.getJSONObject(0);
            PageItemBuilder item = new PageItemBuilder(2);
            item.title = fee.optString("month_year");
            item.actualAmount = fee.optString("actual_amount", "0");
            // On paid pages, amount holds total_paid_amount. Unpaid pages put unpaid_amount there
            // instead and the derived value in paidAmount.
            item.amount = fee.optString("total_paid_amount", "0");
            item.discountAmount = fee.optString("discount_amount", "0");
            item.remark = fee.optString("remark");
            item.dateLabel = "Payment Date:";
            // formatDate receives "-" when created_at is absent.
            item.date = AppUtils.formatDate(fee.optString("created_at", "-"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "paid_monthly_fees";
            item.studentInfo = studentInfoJson;
            monthlyItems.add(new PageItem(item));
        } else monthlyItems.add(null);

        // History
        if (monthlyHistory.length() > 0) {
            JSONObject fee = monthlyHistory.getJSONObject(0);
            // The history type is chosen from the entry itself. An entry carrying
            // full_paid_admission_payment_ids is tagged admission_payment_history even in the
            // monthly list, and any other entry gets monthly_payment_history.
            String historyKeyType = fee.has("full_paid_admission_payment_ids") ? "admission_payment_history" : "monthly_payment_history";
            PageItemBuilder item = new PageItemBuilder(7);
            item.title = "";
            item.amount = fee.optString("payment_amount", "0");
            item.remark = fee.optString("remark");
            item.paymentMethod = fee.optString("method");
            item.dateLabel = "Payment Date:";
            item.date = AppUtils.formatDate(fee.optString("payment_date", "-"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = historyKeyType;
            item.studentInfo = studentInfoJson;
            monthlyItems.add(new PageItem(item));
        } else monthlyItems.add(null);

        // Three colours for the three positions: index 0 is unpaid, 1 is paid and 2 is history.
        setupTabs((ViewPager2) binding.monthlyFeesViewPager2, (TabLayout) binding.monthlyFeesTabLayout, monthlyItems, new int[]{R.color.colorDangerDark, R.color.colorSuccessDark, R.color.colorPrimary});

        // --- 2. Admission Fees Tabs ---
        JSONArray admUnpaid = admissionFees.getJSONObject("unpaid_fees").getJSONArray("data");
        JSONArray admPaid = admissionFees.getJSONObject("paid_fees").getJSONArray("data");
        JSONArray admHistory = admissionFees.getJSONObject("payments_history").getJSONArray("data");

        // Uses the same three-slot layout as monthly fees, adding class_name and a title made of
        // "Year: " followed by the academic_year value.
        ArrayList<PageItem> admItems = new ArrayList<>();
        if (admUnpaid.length() > 0) {
            JSONObject fee = admUnpaid.getJSONObject(0);
            String actual = fee.isNull("actual_amount") ? "0" : fee.optString("actual_amount");
            String unpaid = fee.isNull("unpaid_amount") ? "0" : fee.optString("unpaid_amount");
            String discount = fee.isNull("discount_amount") ? "0" : fee.optString("discount_amount");
            float diff = Float.parseFloat(actual) - Float.parseFloat(discount) - Float.parseFloat(unpaid);
            PageItemBuilder item = new PageItemBuilder(3);
            item.title = "Year: " + fee.optString("academic_year");
            item.actualAmount = actual;
            item.amount = unpaid;
            item.discountAmount = discount;
            item.paidAmount = String.valueOf(diff);
            item.className = fee.optString("class_name");
            item.remark = fee.optString("remark");
            item.dateLabel = "Due Date:";
            item.date = "-";
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "unpaid_admission_fees";
            item.studentInfo = studentInfoJson;
            admItems.add(new PageItem(item));
        } else admItems.add(null);

        if (admPaid.length() > 0) {
            JSONObject fee = admPaid.getJSONObject(0);
            PageItemBuilder item = new PageItemBuilder(4);
            item.title = "Year: " + fee.optString("academic_year");
            item.actualAmount = fee.optString("actual_amount", "0");
            item.amount = fee.optString("total_paid_amount", "0");
            item.discountAmount = fee.optString("discount_amount", "0");
            item.className = fee.optString("class_name");
            item.remark = fee.optString("remark");
            item.dateLabel = "Payment Date:";
            item.date = AppUtils.formatDate(fee.optString("created_at", "-"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "paid_admission_fees";
            item.studentInfo = studentInfoJson;
            admItems.add(new PageItem(item));
        } else admItems.add(null);

        if (admHistory.length() > 0) {
            JSONObject fee = admHistory.getJSONObject(0);
            PageItemBuilder item = new PageItemBuilder(7);
            item.title = "";
            item.amount = fee.optString("payment_amount", "0");
            item.remark = fee.optString("remark");
            item.paymentMethod = fee.optString("method");
            item.dateLabel = "Payment Date:";
            item.date = AppUtils.formatDate(fee.optString("payment_date", "-"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            // Unlike the monthly history, the type here is fixed whatever keys the entry carries.
            item.feeType = "admission_payment_history";
            item.studentInfo = studentInfoJson;
            admItems.add(new PageItem(item));
        } else admItems.add(null);

        setupTabs((ViewPager2) binding.admissionFeesViewPager2, (TabLayout) binding.admissionFeesTabLayout, admItems, new int[]{R.color.colorDangerDark, R.color.colorSuccessDark, R.color.colorPrimary});

        // --- 3. Additional Fees Tabs ---
        JSONArray addUnpaid = additionalFees.getJSONArray("unpaid_fees");
        // Additional fees keep their arrays directly under unpaid_fees and paid_fees, with no
        // "data" level and no history array.
        JSONArray addPaid = additionalFees.getJSONArray("paid_fees");

        // Two slots only, unpaid then paid, matching the two colours passed to setupTabs below.
        ArrayList<PageItem> addItems = new ArrayList<>();

        // Unpaid
        if (addUnpaid.length() > 0) {
            JSONObject fee = addUnpaid.getJSONObject(0);
            Log.d("FinancialFragment", "buildAdditionalPages: " + fee);
            PageItemBuilder item = new PageItemBuilder(5);
            item.title = fee.optString("fee_type");
            // amount and actualAmount both come from the amount key, and remark repeats fee_type,
            // which is also the title.
            item.amount = fee.optString("amount", "0");
            item.actualAmount = fee.optString("amount", "0");
            item.className = fee.optString("class_name");
            item.status = fee.optString("additional_fee_status");
            item.remark = fee.optString("fee_type");
            item.dateLabel = "Due Date:";
            // optString without a default gives "" for a missing due date, and formatDate then
            // receives that "".
            item.date = AppUtils.formatDate(fee.optString("additional_fee_due_date"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "unpaid_additional_fees";
            item.studentInfo = studentInfoJson;
            addItems.add(new PageItem(item));
        } else addItems.add(null);

        // Paid
        if (addPaid.length() > 0) {
            JSONObject fee = addPaid.getJSONObject(0);
            PageItemBuilder item = new PageItemBuilder(6);
            item.title = fee.optString("fee_type");
            item.amount = fee.optString("amount", "0");
            item.actualAmount = fee.optString("amount", "0");
            item.className = fee.optString("class_name");
            item.status = fee.optString("additional_fee_status");
            item.remark = fee.optString("fee_type");
            item.dateLabel = "Payment Date:";
            item.date = AppUtils.formatDate(fee.optString("additional_fee_paid_date"));
            item.feeId = fee.optString("id");
            item.studentId = studentId;
            item.websiteUrl = websiteUrl;
            item.feeType = "paid_additional_fees";
            item.studentInfo = studentInfoJson;
            addItems.add(new PageItem(item));
        } else addItems.add(null);

        setupTabs((ViewPager2) binding.additionalFeesViewPager2, (TabLayout) binding.additionalFeesTabLayout, addItems, new int[]{R.color.colorDangerDark, R.color.colorSuccessDark});
    }

    /**
     * Fetches financial data from the given URL and hands the response to a callback.
     */
    public final void fetchFinancialData(String studentInfoJson, String overviewUrl, File cacheFile) {
        // Skips the request when the fragment is not attached, so requireContext below cannot
        // throw.
        if (!isAdded() || getContext() == null) {
            return;
        }

        // Creates a new ApiClient on every call. The response goes to a MultiTypeHolder2 that
        // holds this fragment, the cache file and the student info.
        ApiClient apiClient = new ApiClient(requireContext());
        apiClient.request(overviewUrl, new MultiTypeHolder2(this, cacheFile, studentInfoJson, 1));
    }

    public final void setupTabs(ViewPager2 vp, TabLayout tl, ArrayList<PageItem> items, int[] colors) {
        // Builds a fresh adapter on every call from the child fragment manager and the fragment's
        // lifecycleRegistry, so setAdapter replaces the pager's earlier pages.
        FeePagerAdapter adapter = new FeePagerAdapter(getChildFragmentManager(), lifecycleRegistry, items);
        vp.setAdapter(adapter);
        vp.setUserInputEnabled(true);

        // The pager and tab layout are linked through these two listeners, which replace those of
        // an earlier call (the pager keeps its callback as its tag). colors go to the tab
        // listener, one per tab position.
        if (vp.getTag() instanceof TabPageChangeListener old) vp.unregisterOnPageChangeCallback(old);
        TabPageChangeListener callback = new TabPageChangeListener(this, tl, vp);
        vp.setTag(callback);
        vp.registerOnPageChangeCallback(callback);
        TabLayout.OnTabSelectedListener listener = new TabSelectionListener(this, vp, tl, colors);

        // Removes every tab-selected listener on tl, not only the one added by an earlier call,
        // before the new listener is added.
        tl.clearOnTabSelectedListeners();
        tl.addOnTabSelectedListener(listener);
    }
}
