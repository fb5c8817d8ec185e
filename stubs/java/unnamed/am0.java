// Stand-in for a library internal (throw helpers). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class am0 {
    public static void l(Throwable cause) {
    }
}
