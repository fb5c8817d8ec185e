// Stand-in for a library internal (Media3 MediaCodec adapter configuration). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class e4 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;
}
