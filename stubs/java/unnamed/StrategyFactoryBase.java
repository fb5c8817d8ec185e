// Stand-in for a library internal (a strategy factory). Compiles ViewFactory; no job runs it.
package unnamed;

public class StrategyFactoryBase {
    public StrategyFactoryBase(int kind) {
    }
}
