// Stand-in for a library internal (Firebase Database node filter). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface kn1 {
    s21 c(s21 indexedNode, in1 node);

    s21 i(s21 oldSnap, s21 newSnap, pr accumulator);

    p21 getIndex();

    s21 p(s21 snap, wr key, in1 newChild, ar1 path, jn1 source, pr accumulator);

    boolean k();

    kn1 e();
}
