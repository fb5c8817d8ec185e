/*
 * Reads one driver JSON object into immutable strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One school driver as the drivers list gives it. imageUrl is the photo's file name under the
 * drivers uploads (or a full URL); status is "online" or "offline".
 */
public final class DriverInfo {
    public final String driverId;
    public final String name;
    public final String phone;
    public final String vehicleNo;
    public final String serialNo;
    public final String imageUrl;
    public final String status;

    public DriverInfo(JSONObject driver) {
        // optString gives an empty string for a missing key, so no field is ever null; only status
        // has its own fallback, "offline".
        this.driverId = driver.optString("driver_id");
        this.name = driver.optString("name");
        this.phone = driver.optString("phone");
        this.vehicleNo = driver.optString("vehicle_no");
        this.serialNo = driver.optString("serial_no");
        // Kept as given; DriversFragment turns it into a full photo URL with UrlUtils.buildUrl.
        this.imageUrl = driver.optString("image");
        this.status = driver.optString("status", "offline");
    }
}
