// Stand-in for a library internal (Kotlin CallableReference). Compiles CallTargetReference; no job
// runs it.
package unnamed;

public abstract class FunctionReferenceBase implements ReflectedCallable {
    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
    }

    public abstract ReflectedCallable computeReflected();

    /**
     * Recomputes every call; Kotlin's CallableReference caches it.
     */
    public ReflectedCallable getReflected() {
        return computeReflected();
    }
}
