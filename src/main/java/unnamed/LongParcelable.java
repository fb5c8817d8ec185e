/*
 * Wraps one long so it can pass through an Android Parcel in the SafeParcelable format; equality
 * and hash code depend only on the value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class LongParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LongParcelable> CREATOR = new ParcelCreatorByType(27);
    public final long value;

    public LongParcelable(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        LongParcelable other = (LongParcelable) obj;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(value)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is given back to endHeader to close the object; field
        // 1 is declared with size 8, the width of the long written next.
        int start = Checks.beginHeader(parcel, 20293);
        Checks.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(value);
        Checks.endHeader(parcel, start);
    }
}
