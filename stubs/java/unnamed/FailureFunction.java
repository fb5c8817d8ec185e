// Stand-in for a library internal (Guava Function over a failure). Compiles ApplyFunctionStep; no
// job runs it.
package unnamed;

public interface FailureFunction {
    Object apply(Throwable throwable);
}
