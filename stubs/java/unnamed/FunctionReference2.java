// Stand-in for a library internal (Kotlin FunctionReferenceImpl). Compiles
// AwaitRegistrationFunction and SegmentFactory; no job runs it.
package unnamed;

public class FunctionReference2 {
    public FunctionReference2(int arity, Class owner, String name, String signature, int flags) {
    }
}
