// Stand-in for a library internal (a strategy). Compiles ViewFactory; no job runs it.
package unnamed;

public class PrimaryStrategy extends Strategy {
    public PrimaryStrategy(ViewFactory factory) {
    }
}
