// Stand-in for a library internal (Firebase Database child change accumulator). Compiles the
// library branches of MultiTypeHolder; no job runs it.
package unnamed;

public interface pr {
    void a(gq change);
}
