// Stand-in for a library internal (Guava ListenableFuture). Compiles ApplyFunctionStep; no job runs
// it.
package unnamed;

public interface SourceFuture {
}
