// Stand-in for a library internal (Tink byte helpers). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class ByteChecks {
    public static boolean startsWith(byte[] prefix, byte[] data) {
        return false;
    }
}
