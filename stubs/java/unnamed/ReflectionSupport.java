// Stand-in for a library internal (Kotlin Reflection). Compiles CallTargetReference; no job runs
// it.
package unnamed;

public final class ReflectionSupport {
    public static final Object factory = new Object();
}
