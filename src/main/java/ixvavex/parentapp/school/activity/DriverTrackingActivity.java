/*
 * Shows a driver's name, vehicle number and photo taken from the launching Intent, over a map on
 * which the driver's reported position is drawn. onCreate fills the header and asks the map
 * fragment for its map asynchronously. onMapReady then keeps the map, builds a LocationTracker for
 * the driver-location endpoint of this driverId and registers a LocationListener on it.
 * showDriverLocation applies one report: it toggles the offline warning and creates or moves a
 * single marker. onDestroy removes the listener again, and only if both tracker and listener were
 * created.
 */
package ixvavex.parentapp.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.LocationListener;
import unnamed.LocationTracker;
import unnamed.OnClickHandler;
import unnamed.ThreadChecks;
import unnamed.UrlUtils;
import unnamed.ViewCompat;

public class DriverTrackingActivity extends BaseActivity implements OnMapReadyCallback {

    public TextView driverNameText, vehicleNoText;
    public ImageView driverImageView;
    public FloatingActionButton backButton, callButton, mapTypeButton, focusDriverButton;
    public LinearLayout offlineWarningLayout;

    /**
     * Both stay null until onMapReady runs, so a screen closed before the map loaded has nothing
     * to unregister in onDestroy.
     */
    public LocationTracker locationTracker;
    public LocationListener locationListener;
    /**
     * Holds the last non-null position given to showDriverLocation, and stays null until the map
     * is ready and a position arrives.
     */
    public LatLng lastKnownLatLng = null;

    public boolean isMapReady = false;
    /**
     * Starts true, so the camera follows the marker from the first report onward.
     */
    public boolean followDriver = true;

    /**
     * All five are read from Intent extras in onCreate and are null when an extra is absent;
     * driverId is also put into the tracking URL.
     */
    public String driverId, driverName, driverPhone, vehicleNumber, driverImagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_driver_tracking);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(19));

        // Initialize Views
        driverNameText = findViewById(R.id.txtDriverName);
        vehicleNoText = findViewById(R.id.txtVehicleNo);
        driverImageView = findViewById(R.id.imgDriver);
        backButton = findViewById(R.id.btnBack);
        callButton = findViewById(R.id.btnCallDriver);
        offlineWarningLayout = findViewById(R.id.layoutOfflineWarning);
        mapTypeButton = findViewById(R.id.btnMapType);
        focusDriverButton = findViewById(R.id.btnFocusDriver);

        // Get Data
        Intent intent = getIntent();
        driverId = intent.getStringExtra("driverId");
        driverName = intent.getStringExtra("name");
        driverPhone = intent.getStringExtra("phone");
        vehicleNumber = intent.getStringExtra("vehicleNo");
        driverImagePath = intent.getStringExtra("driverImage");

        // Set UI Data
        driverNameText.setText(driverName);
        // With no vehicleNo extra, string concatenation shows the text "Vehicle: null".
        vehicleNoText.setText("Vehicle: " + vehicleNumber);

        // Load driver image
        String fullImageUrl = UrlUtils.buildUrl(getString(R.string.website_url), "drivers", driverImagePath);
        // The URL joins website_url, the "drivers" segment and the image path from the Intent.
        AppUtils.loadImage(this, fullImageUrl).into(driverImageView);

        // Initialize Map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the layout has no fragment with id map, no map is requested, so onMapReady never runs
        // and tracking never starts.
        if (mapFragment != null) {
            // The map may only be requested from the main thread
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // After this failure onCreate returns early, so none of the five click listeners
                // below are set.
                ThreadChecks.fail("getMapAsync must be called on the main thread.");
                return;
            }
            mapFragment.getMapAsync(this);
        }

        // Listeners
        backButton.setOnClickListener(new OnClickHandler(this, 0));
        callButton.setOnClickListener(new OnClickHandler(this, 1));
        driverImageView.setOnClickListener(new OnClickHandler(this, 2));
        mapTypeButton.setOnClickListener(new OnClickHandler(this, 3));
        focusDriverButton.setOnClickListener(new OnClickHandler(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (locationTracker != null && locationListener != null) {
            locationTracker.removeListener(locationListener);
        }
    }

    public Marker mDriverMarker;

    public GoogleMap googleMap;

    /**
     * The map is there: the driver's position is asked for until the screen closes.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        // googleMap is set before tracking starts, so the null check in showDriverLocation already
        // passes when the first report comes in.
        googleMap = map;
        isMapReady = true;
        // Uri.encode keeps characters in the id from breaking the query string; for example "a b"
        // is sent as "a%20b".
        locationTracker = new LocationTracker(this, getString(R.string.website_url)
                + "/api/parent/get/drivers/get-driver-location.php?driver_id=" + Uri.encode(driverId));
        locationListener = new LocationListener(this);
        locationTracker.addListener(locationListener);
    }

    /**
     * The driver's latest report: offline shows the warning; a position moves the marker, and the
     * camera follows it while followDriver is on.
     */
    public final void showDriverLocation(LatLng position, boolean online) {
        // The warning is updated before the null checks, so an offline report that has no position
        // still shows it.
        offlineWarningLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        // A report without coordinates, or one that arrives before the map exists, changes only
        // the warning.
        if (position == null || googleMap == null) return;
        lastKnownLatLng = position;
        // The first position creates the marker, titled with driverName, and later positions move
        // the same marker, so the map never shows more than one.
        if (mDriverMarker == null) {
            mDriverMarker = googleMap.addMarker(new MarkerOptions().position(position).title(driverName));
        } else {
            mDriverMarker.setPosition(position);
        }
        // Each followed report animates to the new point at zoom 16, which resets any zoom the
        // user applied in between.
        if (followDriver) googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
    }
}
