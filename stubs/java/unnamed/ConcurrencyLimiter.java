// Stand-in for a library internal (a concurrency limit). Compiles SharedCounterState; no job runs
// it.
package unnamed;

public class ConcurrencyLimiter {
    public ConcurrencyLimiter(int limit) {
    }
}
