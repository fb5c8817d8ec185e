// Stand-in for a library internal (Play-services ResolveAccountResponse). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

public class ServiceConnectionData {
    public static final Parcelable.Creator CREATOR = null;

    public ServiceConnectionData(int contentVersion, IBinder accountAccessor,
            ConnectionResult errorInfoParcel, boolean servicePresent, boolean relaxedCheck) {
    }
}
