// Stand-in for a library internal (Firebase Database compound write). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public class qx {
    public static final qx b = null;

    public j21 a;

    public qx(j21 a) {
        this.a = a;
    }

    public qx a(ar1 path, in1 node) {
        return null;
    }

    public qx g(ar1 path, qx write) {
        return null;
    }

    public in1 m(in1 node) {
        return null;
    }
}
