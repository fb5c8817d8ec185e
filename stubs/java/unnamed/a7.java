// Stand-in for a library internal (Material animation utilities). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class a7 {
    public static int c(int start, float fraction, int end) {
        return start;
    }
}
