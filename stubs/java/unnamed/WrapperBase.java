// Stand-in for a library internal (a wrapper base). Compiles ConfiguredWrapper; no job runs it.
package unnamed;

public class WrapperBase {
    public WrapperBase(WrapperSource source) {
    }
}
