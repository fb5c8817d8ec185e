// Stand-in for a library internal (coroutine scope factory). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public final class Scopes {
    public static Object createScope(ContextChain context) {
        return null;
    }
}
