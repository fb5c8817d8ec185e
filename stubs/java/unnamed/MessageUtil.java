// Stand-in for a library internal (Tink message helpers). Compiles XAesGcmKeyRegistry; no job
// runs it.
package unnamed;

public final class MessageUtil {
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
