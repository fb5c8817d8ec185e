// Stand-in for a library internal (enum throw helpers). Compiles the library branches of
// UtilityFunctions; no job runs it.
package unnamed;

public final class EnumErrors {
    public static void noConstant(String message) {
    }
}
