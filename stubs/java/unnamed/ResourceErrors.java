// Stand-in for a library internal (close throw helpers). Compiles the library branches of
// UtilityFunctions; no job runs it.
package unnamed;

public final class ResourceErrors {
    public static void unsupported() {
    }
}
