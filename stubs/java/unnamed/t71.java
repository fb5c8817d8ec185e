// Stand-in for a library internal (lifecycle owner). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface t71 {
}
