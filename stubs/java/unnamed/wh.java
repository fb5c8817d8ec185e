// Stand-in for a library internal (Firebase Database hard assert). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class wh {
    /**
     * Never throws here, unlike Firebase's hardAssert, which throws when the condition is false.
     */
    public static void y(String message, boolean condition) {
    }
}
