// Stand-in for a library internal (Material StateListSizeChange item). Compiles StateListParser; no
// job runs it.
package unnamed;

public class StateValue {
    public Object value;

    public StateValue(int kind) {
    }
}
