// Stand-in for a library internal (lifecycle observer). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface r7 {
    void l(Object object);
}
