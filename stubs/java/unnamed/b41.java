// Stand-in for a library internal (Kotlin Intrinsics, under the code's short name). Compiles
// ParkingCallback; no job runs it.
package unnamed;

public final class b41 {
    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
