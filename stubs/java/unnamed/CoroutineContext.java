// Stand-in for a library internal (Kotlin CoroutineContext). Compiles TransformingFlow; no job runs
// it.
package unnamed;

public interface CoroutineContext {
}
