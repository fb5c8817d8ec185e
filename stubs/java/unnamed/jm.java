// Stand-in for a library internal (Okio buffer). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class jm {
    public jm W(String string) {
        return this;
    }
}
