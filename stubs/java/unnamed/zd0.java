// Stand-in for a library internal (unknown library type). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class zd0 {
}
