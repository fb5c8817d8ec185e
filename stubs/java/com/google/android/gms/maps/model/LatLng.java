// Stand-in for Google Maps' LatLng (the Maps SDK can't be had here): a position in degrees.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class LatLng {
    public static final Parcelable.Creator CREATOR = null;

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given here; the SDK clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
