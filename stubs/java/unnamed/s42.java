// Stand-in for a library internal (a map holder). Compiles the library branches of MultiTypeHolder;
// no job runs it.
package unnamed;

public class s42 {
    public Object b;
}
