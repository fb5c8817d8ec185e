// Stand-in for a library internal (an insets-aware Material view helper). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class pj {
    public int m;
    public int n;
    public int o;

    public void e() {
    }
}
