// Stand-in for a library internal (Glide GIF drawable). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class pv0 {
    public State a;

    /** Stand-in for the drawable's state. */
    public static class State {
        public Object b;
    }
}
