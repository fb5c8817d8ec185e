// Stand-in for a library internal (a callback result). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class InvocationResult {
}
