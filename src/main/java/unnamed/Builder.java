/*
 * Holds the already-found views of one of three screens. Each view constructor fills only its own
 * field group and leaves every other field null, so a reader must know which constructor built the
 * instance. Fields are typed Object, and each screen casts them back to the view types its
 * constructor took.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.tabs.TabLayout;

/**
 * A screen's views held together after they were all found. As the fee payment screen's binding it
 * holds the root, the quote labels, the pay and check buttons, the progress bar, the status line
 * and the toolbar holder.
 */
public final class Builder {
    /**
     * Shared by the payment and update constructors; the fees overview constructor sets rootView
     * instead and leaves this null.
     */
    public Object root;
    public Object checkButton;
    public Object description;
    public Object feeAmount;
    public Object gatewayCharge;
    public Object gstCharge;
    public Object payButton;
    /**
     * The payment screen's bar; the fees overview uses loadingProgressBar, and the update screen
     * uses updateProgress.
     */
    public Object progressBar;
    public Object statusMessage;
    public Object studentName;
    public Object toolbar;
    public Object totalAmount;

    // the fees overview (FinancialFragment)
    public Object rootView;
    public Object additionalFeesTabLayout;
    public Object additionalFeesViewPager2;
    public Object admissionFeesTabLayout;
    public Object admissionFeesViewPager2;
    public Object loadingProgressBar;
    public Object monthlyFeesTabLayout;
    public Object monthlyFeesViewPager2;
    /**
     * The overview's pull-to-refresh layout; reading it from another screen's binding gives null.
     */
    public Object swipeRefreshLayout;
    public Object totalUnpaidText;
    public Object walletBalanceText;
    public Object walletBalanceView;

    // the app update screen (AppUpdateActivity)
    public Object updateAction;
    public Object updateBytes;
    public Object updateDownloadStep;
    public Object updateInstallStep;
    public Object updateInstructions;
    public Object updateLater;
    public Object updatePercent;
    public Object updatePrepareStep;
    /**
     * Holds a LinearProgressIndicator, not the ProgressBar type the other two screens use, so it
     * must be cast to that type.
     */
    public Object updateProgress;
    public Object updateStatus;
    public Object updateVersion;

    // library role: Material's ShapeAppearanceModel.Builder (ShapeAppearance, FocusRingState)
    public CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public CornerSize topLeftSize, topRightSize, bottomRightSize, bottomLeftSize;
    public EdgeTreatment topLeftEdge, topRightEdge, bottomRightEdge, bottomLeftEdge;

    /**
     * Leaves every field null.
     */
    public Builder() {
    }

    /**
     * The boolean is not read; every field starts null.
     */
    public Builder(boolean unused) {
    }

    public void setAllCornerSizes(float size) {
    }

    public ShapeAppearance build() {
        return new ShapeAppearance();
    }

    /**
     * Payment binding; toolbar is a MultiTypeHolder2 rather than a view, so readers must cast it
     * to that type.
     */
    public Builder(LinearLayout root, MaterialButton checkButton, TextView description, TextView feeAmount,
            TextView gatewayCharge, TextView gstCharge, MaterialButton payButton, ProgressBar progressBar,
            TextView statusMessage, TextView studentName, MultiTypeHolder2 toolbar, TextView totalAmount) {
        this.root = root;
        this.checkButton = checkButton;
        this.description = description;
        this.feeAmount = feeAmount;
        this.gatewayCharge = gatewayCharge;
        this.gstCharge = gstCharge;
        this.payButton = payButton;
        this.progressBar = progressBar;
        this.statusMessage = statusMessage;
        this.studentName = studentName;
        this.toolbar = toolbar;
        this.totalAmount = totalAmount;
    }

    /**
     * The fees overview's binding: its root and the three fee sections' tabs and pagers, the
     * progress bar, the pull-to-refresh layout and the totals.
     */
    public Builder(CoordinatorLayout rootView, TabLayout additionalFeesTabLayout, ViewPager2 additionalFeesViewPager2,
            TabLayout admissionFeesTabLayout, ViewPager2 admissionFeesViewPager2, ProgressBar loadingProgressBar,
            TabLayout monthlyFeesTabLayout, ViewPager2 monthlyFeesViewPager2, SwipeRefreshLayout swipeRefreshLayout,
            TextView totalUnpaidText, TextView walletBalanceText, LinearLayout walletBalanceView) {
        // Each argument goes to its own field; the payment and update fields stay null.
        this.rootView = rootView;
        this.additionalFeesTabLayout = additionalFeesTabLayout;
        this.additionalFeesViewPager2 = additionalFeesViewPager2;
        this.admissionFeesTabLayout = admissionFeesTabLayout;
        this.admissionFeesViewPager2 = admissionFeesViewPager2;
        this.loadingProgressBar = loadingProgressBar;
        this.monthlyFeesTabLayout = monthlyFeesTabLayout;
        this.monthlyFeesViewPager2 = monthlyFeesViewPager2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.totalUnpaidText = totalUnpaidText;
        this.walletBalanceText = walletBalanceText;
        this.walletBalanceView = walletBalanceView;
    }

    /**
     * The app update screen's binding: its root, the action and Later buttons, the progress texts
     * and bar, the three steps, the status, the instructions and the offered version.
     */
    public Builder(ScrollView root, MaterialButton updateAction, TextView updateBytes, TextView updateDownloadStep,
            TextView updateInstallStep, TextView updateInstructions, MaterialButton updateLater, TextView updatePercent,
            TextView updatePrepareStep, LinearProgressIndicator updateProgress, TextView updateStatus,
            TextView updateVersion) {
        // Reuses root for the ScrollView, so code that reads root must cast it by screen:
        // LinearLayout for payment, ScrollView here.
        this.root = root;
        this.updateAction = updateAction;
        this.updateBytes = updateBytes;
        this.updateDownloadStep = updateDownloadStep;
        this.updateInstallStep = updateInstallStep;
        this.updateInstructions = updateInstructions;
        this.updateLater = updateLater;
        this.updatePercent = updatePercent;
        this.updatePrepareStep = updatePrepareStep;
        this.updateProgress = updateProgress;
        this.updateStatus = updateStatus;
        this.updateVersion = updateVersion;
    }
}
