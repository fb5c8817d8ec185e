// Stand-in for a library internal (Guava long arrays). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class gw0 {
    public static long[] f(long[][] arrays) {
        // Gives null here, unlike Guava's Longs.concat, which returns the joined array.
        return null;
    }
}
