// Stand-in for a library internal (kotlinx.coroutines UndispatchedMarker). Compiles
// UndispatchedCoroutine; no job runs it.
package unnamed;

public final class UndispatchedMarker {
    public static final UndispatchedMarker INSTANCE = new UndispatchedMarker();
}
