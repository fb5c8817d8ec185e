// Stand-in for a library internal (Media3 chunk index). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class rs {
    public final int[] b;
    public final long[] c;
    public final long[] d;
    public final long[] e;

    public rs(int[] b, long[] c, long[] d, long[] e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
