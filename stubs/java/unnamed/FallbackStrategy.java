// Stand-in for a library internal (a strategy). Compiles ViewFactory; no job runs it.
package unnamed;

public class FallbackStrategy extends Strategy {
    public FallbackStrategy(ViewFactory factory) {
    }
}
