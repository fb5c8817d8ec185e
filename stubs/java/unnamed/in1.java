// Stand-in for a library internal (Firebase Database node). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface in1 extends Iterable {
    boolean isEmpty();

    in1 e(in1 priority);

    boolean k(wr key);

    boolean i();

    in1 c(wr key);

    in1 f(ar1 path);

    in1 p(ar1 path, in1 node);
}
