// Stand-in for a library internal (Firebase Database children node). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public class gs {
}
