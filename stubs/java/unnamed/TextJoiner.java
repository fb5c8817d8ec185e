// Stand-in for a library internal (Kotlin string concatenation helper). Compiles Timeout; no job
// runs it.
package unnamed;

public final class TextJoiner {
    public static String join(String text, long value) {
        return text + value;
    }
}
