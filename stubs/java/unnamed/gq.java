// Stand-in for a library internal (Firebase Database change). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class gq {
    public gq(int type, s21 node, wr key, s21 oldNode) {
    }
}
