// Stand-in for a library internal (Tink throw helpers). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class SecurityFailures {
    public static void fail(String message) {
    }
}
