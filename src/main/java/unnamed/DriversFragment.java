/*
 * Loads the driver list from the server into a container, one inflated row per driver, once when
 * the view is created and again on each swipe. ApiClient answers through onResponse or onError.
 * Both first check that the views still exist, because onDestroyView nulls them. Each row carries
 * its DriverInfo as a tag; clicking it builds a bottom sheet whose call and track buttons get
 * DriverClickListener instances. resolveString and launchActivity expose getString and
 * startActivity to other classes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ixvavex.parentapp.labbaikenglishschool.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen's drivers page: the school's drivers; a driver opens a sheet to call them or to
 * follow them on the map (DriverTrackingActivity).
 */
public class DriversFragment extends BaseFragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public Context hostContext;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout driversContainer;
    public ProgressBar progressBar;
    public TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured once as the context for requests, image loads and the sheet, and kept after the
        // view is destroyed.
        hostContext = requireContext();
        View root = inflater.inflate(R.layout.fragment_drivers, container, false);
        swipeRefresh = root.findViewById(R.id.driversSwipeRefresh);
        driversContainer = root.findViewById(R.id.driversContainer);
        progressBar = root.findViewById(R.id.driversProgress);
        messageText = root.findViewById(R.id.driversMessage);
        swipeRefresh.setOnRefreshListener(this);
        // The first load starts here, with no pull gesture.
        onRefresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that a late response can tell through driversContainer that the view is gone.
        swipeRefresh = null;
        driversContainer = null;
        progressBar = null;
        messageText = null;
    }

    public final String resolveString(int resId) {
        return getString(resId);
    }

    public final void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Each refresh builds a new ApiClient; overlapping refreshes can each deliver an answer,
        // and each one rebuilds the list.
        new ApiClient(hostContext).get(getString(R.string.website_url) + "/api/parent/get/drivers/get-drivers.php", this);
    }

    @Override
    public void onResponse(String body) {
        // driversContainer stands for all the views here, since onDestroyView nulls them together.
        if (driversContainer == null) return;
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        JSONArray drivers;
        try {
            // A body that is not JSON, or has no "drivers" array, goes to onError with the
            // parser's message.
            drivers = new JSONObject(body).getJSONArray("drivers");
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        // Old rows are cleared only after parsing succeeds, so a bad answer leaves the previous
        // list under the error text.
        driversContainer.removeAllViews();
        // The message view doubles as the empty-state text and is visible only when the array has
        // zero entries.
        messageText.setVisibility(drivers.length() == 0 ? View.VISIBLE : View.GONE);
        messageText.setText(R.string.drivers_empty);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < drivers.length(); i++) {
            JSONObject item = drivers.optJSONObject(i);
            // Entries that are not objects are skipped, but they still count in the empty check
            // above; for example, [1] hides the message and adds no rows.
            if (item == null) continue;
            DriverInfo driver = new DriverInfo(item);
            View row = inflater.inflate(R.layout.item_driver, driversContainer, false);
            ((TextView) row.findViewById(R.id.driverName)).setText(driver.name);
            ((TextView) row.findViewById(R.id.driverVehicle)).setText(getString(R.string.driver_vehicle, driver.vehicleNo, driver.serialNo));
            ((TextView) row.findViewById(R.id.driverStatus)).setText(driver.status);
            // When the built URL is empty, no load is started and the image view keeps what the
            // layout gives it.
            String photoUrl = UrlUtils.buildUrl(getString(R.string.website_url), "drivers", driver.imageUrl);
            if (!photoUrl.isEmpty()) AppUtils.loadImage(hostContext, photoUrl).into((ShapeableImageView) row.findViewById(R.id.driverImage));
            // The tag is how onClick gets back the driver for this row.
            row.setTag(driver);
            row.setOnClickListener(this);
            driversContainer.addView(row);
        }
    }

    @Override
    public void onError(String message) {
        // Same guard as onResponse: nothing is touched once the view is destroyed.
        if (driversContainer == null) return;
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        messageText.setVisibility(View.VISIBLE);
        // message is either the parser's text or the client's error text, shown as given.
        messageText.setText(message);
    }

    /**
     * A driver row: opens the driver's sheet.
     */
    @Override
    public void onClick(View row) {
        // Only rows built in onResponse have this listener, so the tag is always a DriverInfo.
        DriverInfo driver = (DriverInfo) row.getTag();
        CartBottomSheet sheet = new CartBottomSheet(hostContext);
        // Inflated without a parent because the sheet becomes its parent through setContentView.
        View content = getLayoutInflater().inflate(R.layout.layout_driver_sheet, null, false);
        ((TextView) content.findViewById(R.id.sheetDriverName)).setText(driver.name);
        ((TextView) content.findViewById(R.id.sheetDriverDetails)).setText(getString(R.string.driver_sheet_details,
                driver.phone, driver.vehicleNo, driver.serialNo, driver.status));
        // Call and track use different DriverClickListener constructors, told apart only by
        // argument order, so that order must be kept.
        content.findViewById(R.id.btnSheetCall).setOnClickListener(new DriverClickListener(this, sheet, driver));
        content.findViewById(R.id.btnSheetTrack).setOnClickListener(new DriverClickListener(this, driver, sheet));
        sheet.setContentView(content);
        sheet.show();
    }
}
