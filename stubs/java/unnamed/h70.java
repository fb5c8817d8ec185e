// Stand-in for a library internal (Glide). Compiles the library branches of MultiTypeHolder; no job
// runs it.
package unnamed;

public class h70 implements u30 {
    public h70(c60 source) {
    }
}
