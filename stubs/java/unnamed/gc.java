// Stand-in for a library internal (Glide asset URI loader). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class gc implements ij1 {
    public gc(int kind, Object first, Object second) {
    }
}
