// Stand-in for Google Maps' map options (the Maps SDK can't be had here). Compiles
// ParcelCreatorByType; no job runs it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class GoogleMapOptions {
    public Boolean a, b, e, f, C, D, E, F, G, H, I, M;
    public int c;
    public CameraPosition d;
    public Float J, K;
    public LatLngBounds L;
    public Integer N;
    public String O;
    public int P;

    public GoogleMapOptions(int mapType) {
        this.c = mapType;
    }
}
