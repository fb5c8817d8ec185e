// Stand-in for a library internal (a decoder). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class qs0 implements fv2 {
    public qs0(boolean flag) {
    }
}
