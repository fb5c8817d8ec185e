// Stand-in for a library internal (Kotlin Lazy). Compiles LazyValue; no job runs it.
package unnamed;

public interface ValueProvider {
    Object getValue();
}
