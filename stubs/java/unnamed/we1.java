// Stand-in for a library internal (Media3 MediaCodec info). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class we1 {
    public String a;
    public boolean h;
}
