/*
 * Click handler for a driver row shown in a bottom sheet, with two behaviours picked by
 * constructor argument order. Variant 0 closes the sheet and opens the phone dialer for the
 * driver. Variant 1 opens the tracking screen with the driver's details, unless the driver's
 * status reads offline. Both hand the intent to DriversFragment.launchActivity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.DriverTrackingActivity;

public final class DriverClickListener implements View.OnClickListener {
    public final int variant;
    public final DriversFragment fragment;
    public final DriverInfo driver;
    public final CartBottomSheet dialog;

    /**
     * Driver before dialog selects variant 1, the tracking action; the other constructor, with
     * dialog first, selects variant 0, the call action.
     */
    public DriverClickListener(DriversFragment fragment, DriverInfo driver, CartBottomSheet dialog)
    {
        this.variant = 1;
        this.fragment = fragment;
        this.driver = driver;
        this.dialog = dialog;
    }

    public DriverClickListener(DriversFragment fragment, CartBottomSheet dialog, DriverInfo driver) {
        this.variant = 0;
        this.fragment = fragment;
        this.dialog = dialog;
        this.driver = driver;
    }

    @Override
    public final void onClick(View view) {
        DriverInfo driverInfo = this.driver;
        DriversFragment host = this.fragment;
        switch (variant) {
            case 0:
                dialog.dismiss();
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + driverInfo.phone));
                host.launchActivity(intent);
                return;
            default:
                // The status check ignores case, so "Offline" also matches; an offline driver only
                // gets a short toast, and the sheet stays open with nothing launched.
                if (driverInfo.status.equalsIgnoreCase("offline")) {
                    Toast.makeText(host.hostContext, host.resolveString(R.string.driver_currently_offline), Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                Intent intent2 = new Intent(host.hostContext, DriverTrackingActivity.class);
                // Each driver detail goes in as a separate extra under its own key, so the
                // tracking screen needs no further lookup to show the driver.
                intent2.putExtra("driverId", driverInfo.driverId);
                intent2.putExtra("name", driverInfo.name);
                intent2.putExtra("phone", driverInfo.phone);
                intent2.putExtra("vehicleNo", driverInfo.vehicleNo);
                intent2.putExtra("serialNo", driverInfo.serialNo);
                intent2.putExtra("driverImage", driverInfo.imageUrl);
                host.launchActivity(intent2);
                return;
        }
    }
}
