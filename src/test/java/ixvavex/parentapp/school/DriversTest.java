/*
 * Tests the drivers tab, the driver's bottom sheet and the live tracking screen, starting every
 * test logged in. openSheet taps the bottom bar's drivers item, waits for both driver rows, checks
 * their fixed data and taps one to open its sheet. The tracking test builds DriverTrackingActivity
 * from the intent the sheet started, then advances the main looper in five-second steps so the
 * screen fetches new driver positions from the server's drivers table, until the driver is
 * reported offline. After the screen is destroyed it checks that the server's step value no longer
 * moves.
 */
package ixvavex.parentapp.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.DriverTrackingActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import schoolapi.SchoolApiServer;

/** The drivers page: the list, the driver's sheet (call, track) and the tracking screen's map. */
@RunWith(RobolectricTestRunner.class)
public class DriversTest {
    private SchoolApiServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = SchoolApiServer.startShared();
        // Every test starts from the logged-in main activity held in this field.
        main = TestSupport.login(server, "9876543210");
    }

    /** Taps the bottom bar's drivers item, waits for the list and taps the driver's row; gives the sheet. */
    private Dialog openSheet(int driver) throws Exception {
        main.findViewById(R.id.navDrivers).performClick();
        // The container appears after the tab switch and fills asynchronously; a child count of 2
        // means both drivers have loaded.
        TestSupport.waitFor(() -> main.findViewById(R.id.driversContainer) != null
                && ((ViewGroup) main.findViewById(R.id.driversContainer)).getChildCount() == 2);
        ViewGroup list = main.findViewById(R.id.driversContainer);
        assertEquals("Ravi Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.driverName)).getText().toString());
        assertEquals("offline", ((TextView) list.getChildAt(1).findViewById(R.id.driverStatus)).getText().toString());
        list.getChildAt(driver).performClick();
        // Runs the posted work so the sheet is showing before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private Map<String, Object> driver(int index) {
        // Live row of the server's drivers table; changing the returned map changes what the
        // server returns next.
        return server.table("drivers").get(index);
    }

    @Test
    public void callDialsTheDriverAndAnOfflineDriverCannotBeTracked() throws Exception {
        Dialog sheet = openSheet(0);
        sheet.findViewById(R.id.btnSheetCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call starts ACTION_DIAL with the driver's number and closes the sheet.
        assertEquals("tel:9000000001", dial.getDataString());
        assertFalse(sheet.isShowing());

        Dialog offline = openSheet(1);
        offline.findViewById(R.id.btnSheetTrack).performClick();
        // Tracking an offline driver only shows a toast: the sheet stays open and no activity
        // starts.
        assertEquals(main.getString(R.string.driver_currently_offline), ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void trackingMovesTheMarkerUntilTheDriverGoesOfflineAndStopsOnLeaving() throws Exception {
        openSheet(0).findViewById(R.id.btnSheetTrack).performClick();
        Intent track = shadowOf(main).getNextStartedActivity();
        assertEquals("D1", track.getStringExtra("driverId"));
        // The activity is built directly from the captured intent, because Robolectric only
        // records the start; setup runs it through create, start and resume.
        ActivityController<DriverTrackingActivity> controller = Robolectric.buildActivity(DriverTrackingActivity.class, track).setup();
        DriverTrackingActivity screen = controller.get();
        assertEquals("Vehicle: KA-01-AB-1234", ((TextView) screen.findViewById(R.id.txtVehicleNo)).getText().toString());
        screen.findViewById(R.id.imgDriver).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The photo loads asynchronously, so the wait lasts until the dialog's image view holds a
        // bitmap.
        TestSupport.waitFor(() -> ((ImageView) content.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        ImageView shown = (ImageView) content.getChildAt(0);
        assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
        Bitmap drawn = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        boolean orange = false; // d1.png is an orange disc on white: some of the diagonal is orange
        // Samples every fourth pixel along the main diagonal; a single exact match with that
        // colour passes.
        for (int x = 0; x < drawn.getWidth(); x += 4) orange |= drawn.getPixel(x, x) == 0xFFE65100;
        assertTrue(orange);
        ShadowDialog.getLatestDialog().dismiss();

        // The marker appears once the map is ready and the first position has arrived.
        TestSupport.waitFor(() -> screen.mDriverMarker != null);
        GoogleMap map = screen.googleMap;
        assertEquals(12.9716, screen.mDriverMarker.getPosition().latitude, 1e-9);
        // Five seconds of looper time triggers the next position request; with following on, both
        // the marker and the camera move to the new latitude.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        TestSupport.waitFor(() -> screen.mDriverMarker.getPosition().latitude == 12.9731);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutOfflineWarning).getVisibility());
        LatLng camera = ReflectionHelpers.getField(map, "cameraTarget");
        assertEquals(12.9731, camera.latitude, 1e-9);

        // Another five seconds: the driver is now offline, so the warning shows and the marker
        // keeps its last position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        TestSupport.waitFor(() -> screen.findViewById(R.id.layoutOfflineWarning).getVisibility() == View.VISIBLE);
        assertEquals(12.9731, screen.mDriverMarker.getPosition().latitude, 1e-9);

        screen.findViewById(R.id.btnMapType).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // Turning following off and moving the camera away sets up the focus button check: it must
        // turn following back on and bring the camera back to the driver.
        screen.followDriver = false;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 10f));
        screen.findViewById(R.id.btnFocusDriver).performClick();
        assertTrue(screen.followDriver);
        assertEquals(12.9731, ReflectionHelpers.<LatLng>getField(map, "cameraTarget").latitude, 1e-9);

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
        // The screen is destroyed before the driver is reset, so any later change to step could
        // only come from updates still running.
        controller.pause().stop().destroy();
        // The driver is set back online at step 0; twenty seconds of looper time, a real sleep for
        // any request already on a background thread and a final idle would let such updates
        // advance step, which must stay 0.
        driver(0).put("status", "online");
        driver(0).put("step", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, driver(0).get("step"));
    }
}
