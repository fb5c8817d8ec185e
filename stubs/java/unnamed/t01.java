// Stand-in for a library internal (Tink keyset manager). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class t01 {
    public Object b;
}
