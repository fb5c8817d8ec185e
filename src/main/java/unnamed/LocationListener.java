/*
 * Parses each driver position answer and passes the position and online state to
 * DriverTrackingActivity.showDriverLocation. Answers that arrive after the screen began closing
 * are ignored.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import ixvavex.parentapp.school.activity.DriverTrackingActivity;

import org.json.JSONObject;

/**
 * Reads a driver position answer ({"driver":{"status","latitude","longitude"}}) for the tracking
 * screen. A driver who is offline or has no position yet shows the offline warning.
 */
public final class LocationListener implements ResponseListener {
    public final DriverTrackingActivity activity;

    public LocationListener(DriverTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String body) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        try {
            JSONObject driver = new JSONObject(body).getJSONObject("driver");
            // A missing status reads as an empty string, which counts as online; only "offline",
            // in any letter case, marks the driver offline.
            boolean online = !driver.optString("status").equalsIgnoreCase("offline");
            LatLng position = null;
            // isNull is also true for absent keys, so both coordinates must be present and
            // non-null to build a position.
            if (!driver.isNull("latitude") && !driver.isNull("longitude")) {
                position = new LatLng(driver.getDouble("latitude"), driver.getDouble("longitude"));
            }
            // The flag is true only when the driver is online and has a position; e.g. status
            // "online" with a null latitude passes null and false.
            activity.showDriverLocation(position, online && position != null);
        } catch (Exception e) {
            Log.w("DriverTracking", "Unreadable driver position", e);
        }
    }

    @Override
    public void onError(String message) {
        Log.w("DriverTracking", "Driver position not available: " + message);
    }
}
