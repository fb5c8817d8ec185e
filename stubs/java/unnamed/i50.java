// Stand-in for a library internal (Guava preconditions). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class i50 {
    public static void e(long value, String message, boolean expression) {
    }
}
