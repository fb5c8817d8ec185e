// Stand-in for a library internal (Play-services intent parcel). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

import android.content.Intent;

public class IntentHolder {
    public IntentHolder(Intent intent) {
    }
}
