// Stand-in for a library internal (Google Maps' boolean parcel helpers). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

public final class BoolConverter {
    public static Boolean toBoolean(byte value) {
        return value == -1 ? null : value != 0;
    }
}
