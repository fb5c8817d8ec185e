// Stand-in for a library internal (Firebase Database cache node). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class xn {
    public s21 a;
    public boolean b;
    public boolean c;

    public xn(s21 a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public boolean a(wr key) {
        return false;
    }

    public boolean b(ar1 path) {
        return false;
    }
}
