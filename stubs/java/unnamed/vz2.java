// Stand-in for a library internal (AndroidX window insets). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class vz2 {
    public sz2 a;

    public int a() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int d() {
        return 0;
    }
}
