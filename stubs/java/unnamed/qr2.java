// Stand-in for a library internal (Glide URL model loader). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class qr2 implements ij1 {
    public qr2(ij1 loader) {
    }
}
