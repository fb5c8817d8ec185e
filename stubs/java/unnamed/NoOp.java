// Stand-in for a library internal (a no-op callback). Compiles the library branches of
// EventStoreTask; no job runs it.
package unnamed;

public final class NoOp {
    public static final NoOp INSTANCE = null;
}
