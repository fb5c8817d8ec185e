// Stand-in for a library internal (Firebase Database index). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface p21 {
}
