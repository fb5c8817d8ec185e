// Stand-in for Google Maps' LatLngBounds (the Maps SDK can't be had here). Compiles
// ParcelCreatorByType; no job runs it.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

public class LatLngBounds {
    public static final Parcelable.Creator CREATOR = null;
}
