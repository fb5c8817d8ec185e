// Stand-in for a library internal (Firebase Database immutable tree). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public class j21 {
    public Object a;
    public Object b;
}
