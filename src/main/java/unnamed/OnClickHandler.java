/*
 * One class serves all of the screen's buttons, with one instance per button. onClick reads the
 * activity's fields (phone, photo path, map, last position) at tap time rather than at
 * construction, so values that arrive later are the ones used. The map actions do nothing until
 * the activity reports the map ready.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.DriverTrackingActivity;

/**
 * The driver tracking screen's buttons; kind picks the action. 0 back, 1 call the driver (dialer),
 * 2 the driver's photo, full screen (a placeholder in a dialog when there is none), 3 switch
 * between the plain and the satellite map, 4 follow the driver again and go to their last position.
 */
public final class OnClickHandler implements View.OnClickListener {
    public final DriverTrackingActivity activity;
    public final int kind;

    public OnClickHandler(DriverTrackingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                intent.setData(Uri.parse("tel:" + activity.driverPhone));
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // buildUrl joins the website URL, the drivers folder and the image path; an empty
                // result is taken to mean there is no photo.
                String photoUrl = UrlUtils.buildUrl(activity.getString(R.string.website_url), "drivers", activity.driverImagePath);
                if (!photoUrl.isEmpty()) {
                    new PhotoClickListener(0, activity, photoUrl).onClick(view);
                    return;
                }
                ImageView photo = new ImageView(activity);
                photo.setImageResource(R.drawable.ic_nav_drivers);
                new MaterialAlertDialogBuilder(activity).setTitle(activity.driverName).setView(photo)
                        .setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            case 3: {
                GoogleMap map = activity.googleMap;
                // Taps before the map is ready, or while it is null, are ignored.
                if (!activity.isMapReady || map == null) return;
                // Only normal and hybrid alternate; any type other than normal is switched to
                // normal.
                map.setMapType(map.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL);
                return;
            }
            default: {
                // Following is switched on before the checks, so it stays on even when the camera
                // cannot move yet.
                activity.followDriver = true;
                GoogleMap map = activity.googleMap;
                if (!activity.isMapReady || map == null || activity.lastKnownLatLng == null) return;
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(activity.lastKnownLatLng, 16f));
                return;
            }
        }
    }
}
