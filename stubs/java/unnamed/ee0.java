// Stand-in for a library internal (throw helpers). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class ee0 {
    public static void m(String message) {
    }

    public static void n(String message) {
    }
}
