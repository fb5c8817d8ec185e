// Stand-in for a library internal (Firebase Database path). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class ar1 {
    public ar1(wr key) {
    }

    public ar1 m(ar1 path) {
        return null;
    }

    /**
     * Never empty here, though size() gives 0.
     */
    public boolean isEmpty() {
        return false;
    }

    public wr u() {
        return null;
    }

    public ar1 x() {
        return null;
    }

    public int size() {
        return 0;
    }

    public wr t() {
        return null;
    }

    public ar1 v() {
        return null;
    }
}
