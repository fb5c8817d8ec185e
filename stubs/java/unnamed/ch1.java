// Stand-in for a library internal (AppCompat menu builder). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class ch1 {
}
