// Stand-in for a library internal (activity result callback). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface so1 {
    void g(Object object);
}
