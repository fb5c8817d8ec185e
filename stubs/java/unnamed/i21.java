// Stand-in for a library internal (a factory interface). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface i21 {
    u30 d();
}
