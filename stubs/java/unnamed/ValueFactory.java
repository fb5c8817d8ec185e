// Stand-in for a library internal (a Kotlin Function0). Compiles LazyValue and HandlesProvider; no
// job runs it.
package unnamed;

public interface ValueFactory {
    Object invoke();
}
