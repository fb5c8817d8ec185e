// Stand-in for a library internal (a callback result wrapper). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class ResultWrapper {
    public ResultWrapper(InvocationResult result) {
    }
}
