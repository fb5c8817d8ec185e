// Stand-in for Google Maps' OnMapReadyCallback (the Maps SDK needs Google's renderer and servers,
// which can't be had here). Same name and method as the SDK's.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
