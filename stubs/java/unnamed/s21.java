// Stand-in for a library internal (Firebase Database indexed node). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public class s21 {
    public in1 a;
    public Object b;
    public p21 c;

    public s21(in1 a, p21 c) {
        this.a = a;
        this.c = c;
    }

    public s21(in1 a, p21 c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    public s21 g(wr key, in1 child) {
        return null;
    }
}
