// Stand-in for a library internal (Glide Uri model loader). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class jf2 implements ij1 {
    public jf2(ij1 loader, int kind) {
    }
}
