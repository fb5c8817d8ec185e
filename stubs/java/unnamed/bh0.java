// Stand-in for a library internal (Firebase Database empty node). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public final class bh0 {
    public static final in1 e = null;
}
