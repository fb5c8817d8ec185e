/*
 * Carries one long across a Parcel: writeToParcel writes only that value, and CREATOR, a
 * LongCreator, is the Parcelable factory. Equality and hashing both depend only on the value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableLong implements Parcelable
{
    public final long value;

    public static final Parcelable.Creator<ParcelableLong> CREATOR = new LongCreator(8);

    public ParcelableLong(final long value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParcelableLong)) {
            return false;
        }
        final ParcelableLong parcelableLong = (ParcelableLong)o;
        return this.value == parcelableLong.value;
    }

    @Override
    public final int hashCode() {
        // Boxes the value into a one-element array, so the hash is 31 plus Long.hashCode; value 5
        // gives 36. Equal values therefore hash equally, as equals requires.
        final Long value = this.value;
        return Arrays.hashCode(new Object[] { value });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeLong(this.value);
    }
}
