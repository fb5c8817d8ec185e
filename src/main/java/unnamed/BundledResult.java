/*
 * Parcelable result holding two ints and a Bundle, serialized in the safe-parcel layout:
 * beginHeader opens a block and returns its start, fields 1 to 3 are written in order, and
 * finishHeader closes the block using that start.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BundledResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundledResult> CREATOR = new IndexedCreator(26);
    public final int resultCode;
    public final int requestCode;
    public final Bundle extras;

    public BundledResult(int resultCode, int requestCode, Bundle extras) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int begin = Checks.beginHeader(parcel, 20293);
        // Each int is written after a field header giving its number and a length of 4 bytes.
        Checks.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.resultCode);
        Checks.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.requestCode);
        Checks.writeBundle(parcel, 3, this.extras);
        Checks.finishHeader(parcel, begin);
    }
}
