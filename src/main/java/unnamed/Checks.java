/*
 * Collects argument checks, debug logging and thin wrappers around Play services' SafeParcelWriter
 * for writing parcels.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Argument checks.
 */
public class Checks {
    public static <T> T checkNotNull(T value) {
        // Returns the value, so a check can wrap an assignment inline.
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    // library role: a Tink key (MeasurementFlags)
    public Object getParameters() {
        return null;
    }

    public static void log(String message, String text) {
        android.util.Log.d(message, text);
    }

    // library role: Media3's never-reached branch (DeviceOrientationListener)
    public static void unreachable() {
        throw new IllegalStateException();
    }

    // library role: Play services' SafeParcelWriter (BundledResult, LongParcelable)
    public static int beginHeader(Parcel parcel, int header) {
        // The header argument is not used; the returned start position must be passed to
        // finishHeader or endHeader to close the object.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // Packs size into the high 16 bits and id into the low 16 bits of one int, so id 2 with
        // size 8 gives 0x00080002; both must fit in 16 bits.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // With false, a null bundle writes nothing rather than a null marker.
        SafeParcelWriter.writeBundle(parcel, id, bundle, false);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
