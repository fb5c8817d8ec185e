// Stand-in for a library internal (Play-services merged SafeParcelable creators). Compiles
// BundledResult; no job runs it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public IndexedCreator(int kind) {
    }

    /**
     * Reads nothing from the parcel and returns null, whereas a Parcelable creator builds an
     * object from the parcel.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
