// Stand-in for a library internal (Guava's rethrow helper). Compiles UnsafeAtomics; no job runs it.
package unnamed;

public final class Failures {
    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
