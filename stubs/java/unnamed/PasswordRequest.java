// Stand-in for a library internal (Play-services auth password request). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;

public class PasswordRequest {
    public static final Parcelable.Creator CREATOR = null;

    public PasswordRequest(boolean isSimple, String deviceName, String countryCode,
            boolean truncate, String type, ArrayList languages, boolean strict) {
    }
}
