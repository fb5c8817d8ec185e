// Stand-in for a library internal (AppCompat menu item click listener). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public interface t3 {
}
