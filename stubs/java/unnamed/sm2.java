// Stand-in for a library internal (Firebase Database complete-child source). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class sm2 implements jn1 {
    public sm2(Object writes, Object viewCache, Object completeCache, int kind) {
    }
}
