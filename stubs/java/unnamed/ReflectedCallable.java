// Stand-in for a library internal (Kotlin KCallable). Compiles CallTargetReference; no job runs it.
package unnamed;

public interface ReflectedCallable {
}
