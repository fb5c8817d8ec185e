// Stand-in for a library internal (Firebase Database priority index). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public final class e61 {
    public static final p21 a = null;
}
