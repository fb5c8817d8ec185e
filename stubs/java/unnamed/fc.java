// Stand-in for a library internal (Firebase Database tree visitor). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public interface fc {
    Object j(ar1 path, Object node, Object merge);
}
