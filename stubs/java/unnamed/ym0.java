// Stand-in for a library internal (Firebase Database complete-child source). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class ym0 implements jn1 {
    public ym0(int kind) {
    }
}
