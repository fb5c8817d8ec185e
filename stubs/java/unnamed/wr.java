// Stand-in for a library internal (Firebase Database child key). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class wr {
    public static final wr d = null;
}
