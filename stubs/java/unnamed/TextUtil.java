// Stand-in for a library internal (Media3 string helpers). Compiles AudioWriteException; no job
// runs it.
package unnamed;

public final class TextUtil {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
