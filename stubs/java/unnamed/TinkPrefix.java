// Stand-in for a library internal (Tink output prefix). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class TinkPrefix {
}
