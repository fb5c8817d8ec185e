// Stand-in for a library internal (Material datepicker Parcelable.Creator). Compiles
// ParcelableLong; no job runs it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class LongCreator implements Parcelable.Creator {
    public LongCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new ParcelableLong(source.readLong());
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableLong[size];
    }
}
