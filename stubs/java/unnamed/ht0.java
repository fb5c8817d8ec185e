// Stand-in for a library internal (Media3). Compiles the library branches of MultiTypeHolder; no
// job runs it.
package unnamed;

public class ht0 {
}
