// Stand-in for Google Maps' camera position (the Maps SDK can't be had here). Compiles
// ParcelCreatorByType; no job runs it.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class CameraPosition {
    public static final Parcelable.Creator CREATOR = null;

    /**
     * This stub keeps none of its arguments; the SDK's class exposes them as fields.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
