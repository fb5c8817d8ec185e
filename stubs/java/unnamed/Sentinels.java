// Stand-in for a library internal (Kotlin UNINITIALIZED_VALUE). Compiles LazyValue; no job runs it.
package unnamed;

public final class Sentinels {
    public static final Object UNINITIALIZED = new Object();
}
