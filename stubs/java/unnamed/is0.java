// Stand-in for a library internal (AndroidX menu provider entry). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class is0 {
    public Target a;

    public interface Target {
        boolean o();
    }
}
