// Stand-in for a library internal (Media3 Util.intToStringMaxRadix). Compiles FeeOptions; no job
// runs it.
package unnamed;

public final class KeyUtil {
    public static void keys(int first, int second, int third, int fourth, int fifth) {
    }
}
