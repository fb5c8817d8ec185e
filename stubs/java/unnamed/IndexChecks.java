// Stand-in for a library internal (Guava index checks). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class IndexChecks {
    /**
     * The body is empty, so an out-of-range index passes, whereas Guava's index checks throw
     * IndexOutOfBoundsException.
     */
    public static void checkIndex(int index, int size) {
    }
}
