// Stand-in for a library internal (Guava Preconditions). Compiles TagAeadCipher; no job runs it.
package unnamed;

public final class Guard {
    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
