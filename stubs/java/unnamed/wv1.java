// Stand-in for a library internal (Firebase Database key index). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class wv1 implements p21 {
    public static final wv1 a = null;
}
