// Stand-in for a library internal (Material StateListSizeChange.SizeChangeAmount). Compiles
// StateListParser; no job runs it.
package unnamed;

public class WidthChange {
    public WidthChange(int type, float amount) {
    }
}
