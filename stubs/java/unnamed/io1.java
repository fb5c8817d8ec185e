// Stand-in for a library internal (an interface of which MultiTypeHolder overrides no method).
// Compiles the library branches of MultiTypeHolder; no job runs it.
package unnamed;

public interface io1 {
}
