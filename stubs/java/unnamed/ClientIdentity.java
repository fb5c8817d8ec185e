// Stand-in for a library internal (Play-services client identity). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

import android.os.Parcelable;

public class ClientIdentity {
    public static final Parcelable.Creator CREATOR = null;

    public ClientIdentity(String deviceInfo, String abGroup) {
    }
}
