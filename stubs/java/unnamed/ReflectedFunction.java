// Stand-in for a library internal (Kotlin KFunction). Compiles CallTargetReference; no job runs it.
package unnamed;

public interface ReflectedFunction extends ReflectedCallable {
}
